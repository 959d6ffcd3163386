// Stand-in for kotlinx.coroutines.flow.internal.ChannelFlow: v context, w capacity, x overflow; g() is
// dropChannelOperators().
package mb;

public abstract class f_2<T> implements lb.d_2<T> {
    public final sa.f_2 v;
    public final int w;
    public final kb.d_2 x;

    protected f_2(sa.f_2 context, int capacity, kb.d_2 overflow) {
        this.v = context;
        this.w = capacity;
        this.x = overflow;
    }

    public abstract lb.d_2<T> g();
}
