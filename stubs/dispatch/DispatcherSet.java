// Stand-in for kotlinx.coroutines.Dispatchers; IO is the real Dispatchers.IO.
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherSet {
    public static final CoroutineDispatcher IO = ib.o0_2.c;

    private DispatcherSet() {
    }
}
