// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler; a_2.v is its real Key. The real
// handleException(CoroutineContext, ...) hands on to the one the Java code implements.
package ib;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public interface z_2 extends CoroutineExceptionHandler {
    void handleException(sa.f_2 context, Throwable exception);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        handleException(sa.f_2.of(context), exception);
    }

    final class a_2 {
        public static final CoroutineExceptionHandler.Key v = CoroutineExceptionHandler.Key;

        private a_2() {
        }
    }
}
