package z6;

import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for a task: a CompletableFuture, so callers wait with get() or chain with then*().
 */
public class l_2<T> extends CompletableFuture<T> {
}
