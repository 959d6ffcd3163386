// Stand-in for kotlinx.coroutines.flow.SharingConfig (upstream, extraBufferCapacity, onBufferOverflow, context).
package lb;

public final class l0_2<T> {
    public final d_2<T> a;
    public final int b;
    public final kb.d_2 c;
    public final sa.f_2 d;

    public l0_2(d_2<T> upstream, int extraBufferCapacity, kb.d_2 onBufferOverflow, sa.f_2 context) {
        this.a = upstream;
        this.b = extraBufferCapacity;
        this.c = onBufferOverflow;
        this.d = context;
    }
}
