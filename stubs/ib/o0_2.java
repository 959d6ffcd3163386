// Stand-in for kotlinx.coroutines.Dispatchers; c is the real Dispatchers.IO.
package ib;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class o0_2 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private o0_2() {
    }
}
