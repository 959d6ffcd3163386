// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda: a(value, completion) is create,
// u(result) is invokeSuspend. It extends the real SuspendLambda, so kotlinx.coroutines runs it as a block.
package ua;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda implements sa.d_2<Object> {
    public h_2(int arity, sa.d_2<Object> completion) {
        super(arity, completion);
    }

    public abstract sa.d_2<?> a(Object value, sa.d_2<?> completion);

    public abstract Object u(Object result);

    // The coroutine machinery passes its own continuation: adapt it before the Java code casts it.
    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) a(value, sa.d_2.of(completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return u(result);
    }
}
