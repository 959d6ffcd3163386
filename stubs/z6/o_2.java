package z6;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for the task helpers: a task already complete, or one that runs a callable on an
 * executor and completes with its result or its exception.
 */
public final class o_2 {
    public static <T> l_2<T> e(T value) {
        l_2<T> task = new l_2<>();
        task.complete(value);
        return task;
    }

    public static <T> l_2<T> c(Executor executor, Callable<T> callable) {
        l_2<T> task = new l_2<>();
        executor.execute(() -> {
            try {
                task.complete(callable.call());
            } catch (Exception e) {
                task.completeExceptionally(e);
            }
        });
        return task;
    }
}
