// Adapter behind the CoroutineContext stand-ins (sa.f_2, sa.h_2): hands every call on to a real context.
package sa;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class ContextAdapter implements f_2 {
    public final CoroutineContext delegate;

    public ContextAdapter(CoroutineContext delegate) {
        this.delegate = delegate;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return delegate.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return delegate.plus(f_2.unwrap(context));
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return delegate.minusKey(key);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
