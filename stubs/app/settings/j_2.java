// Stand-in for kotlinx.coroutines' MutableSharedFlow(replay, extraBufferCapacity, overflow) factory and its
// NO_VALUE marker (v).
package app.settings;

public final class j_2 {
    public static final nb.t_2 v = new nb.t_2("NO_VALUE");

    private j_2() {
    }

    // The real MutableSharedFlow inside i0_2 checks the arguments; the sum is capped as the real factory does.
    public static <T> lb.c0_2<T> b(int replay, int extraBufferCapacity, kb.d_2 overflow) {
        int bufferCapacity = replay + extraBufferCapacity;
        return new lb.i0_2<>(replay, bufferCapacity < 0 ? Integer.MAX_VALUE : bufferCapacity, overflow);
    }
}
