// Stand-in for kotlinx.coroutines.channels.Channel's factory; a_2.b is CHANNEL_DEFAULT_CAPACITY (Channel.BUFFERED),
// read from the same system property that kotlinx.coroutines reads.
package kb;

public final class e_2 {
    private e_2() {
    }

    public static final class a_2 {
        /**
         * Any integer is taken here, unlike kotlinx.coroutines, which requires 1 to Int.MAX_VALUE
         * - 1.
         */
        public static final int b = Integer.getInteger("kotlinx.coroutines.channels.defaultBuffer", 64);

        private a_2() {
        }
    }
}
