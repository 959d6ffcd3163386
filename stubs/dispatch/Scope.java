// Stand-in for kotlinx.coroutines.CoroutineScope.
package dispatch;

import kotlinx.coroutines.CoroutineScope;

public interface Scope extends CoroutineScope {
}
