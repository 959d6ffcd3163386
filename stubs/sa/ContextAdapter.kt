// Adapter behind the CoroutineContext stand-ins (sa.f_2, sa.h_2): hands every call on to a real context.
package sa

import kotlin.coroutines.CoroutineContext

open class ContextAdapter(@JvmField val delegate: CoroutineContext) : f_2, CoroutineContext by delegate {
    override fun plus(context: CoroutineContext): CoroutineContext = delegate.plus(f_2.unwrap(context))

    override fun toString(): String = delegate.toString()
}
