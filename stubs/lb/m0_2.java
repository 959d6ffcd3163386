// Stand-in for kotlinx.coroutines.flow.SharingStarted's companion: a_2.b is Eagerly, a_2.c is Lazily (the real ones).
package lb;

import kotlinx.coroutines.flow.SharingStarted;

public final class m0_2 {
    private m0_2() {
    }

    public static final class a_2 {
        public static final o0_2 b = o0_2.of(SharingStarted.Companion.getEagerly());
        public static final o0_2 c = o0_2.of(SharingStarted.Companion.getLazily());

        private a_2() {
        }
    }
}
