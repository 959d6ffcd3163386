// Adapter behind the CoroutineScope stand-in (ib.c0_2): same context as the real scope,
// so launching in it is launching in the real one.
package scopes

import kotlinx.coroutines.CoroutineScope

class ScopeAdapter private constructor(@JvmField val delegate: CoroutineScope) :
    ib.c0_2, CoroutineScope by delegate {
    override fun toString(): String = delegate.toString()

    companion object {
        @JvmStatic
        fun wrap(scope: CoroutineScope): ScopeAdapter = scope as? ScopeAdapter ?: ScopeAdapter(scope)
    }
}
