// Stand-in for kotlinx.coroutines.CoroutineScope; of() adapts a real scope.
package ib;

import kotlinx.coroutines.CoroutineScope;
import scopes.ScopeAdapter;

public interface c0_2 extends CoroutineScope {
    static c0_2 of(CoroutineScope scope) {
        return ScopeAdapter.wrap(scope);
    }
}
