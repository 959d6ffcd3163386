// Adapter behind the CoroutineScope stand-ins (ib.c0_2, dispatch.Scope): same context as the real scope,
// so launching in it is launching in the real one.
package scopes;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeAdapter implements ib.c0_2, dispatch.Scope {
    public final CoroutineScope delegate;

    private ScopeAdapter(CoroutineScope delegate) {
        this.delegate = delegate;
    }

    public static ScopeAdapter wrap(CoroutineScope scope) {
        return scope instanceof ScopeAdapter ? (ScopeAdapter) scope : new ScopeAdapter(scope);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return delegate.getCoroutineContext();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
