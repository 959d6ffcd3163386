// Adapter behind the Continuation stand-ins (sa.d_2, ContinuationHandle): hands every call on to the real
// continuation that the coroutine machinery passed in.
package continuations

import kotlin.coroutines.Continuation

class ContinuationAdapter<T> private constructor(@JvmField val delegate: Continuation<Any?>) :
    ContinuationHandle<T>, sa.d_2<Any?>, Continuation<Any?> by delegate {
    override fun toString(): String = delegate.toString()

    companion object {
        // Null stays null (a block built without a completion); an adapter is not wrapped twice.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> wrap(continuation: Continuation<*>?): ContinuationAdapter<T>? = when (continuation) {
            null -> null
            is ContinuationAdapter<*> -> continuation as ContinuationAdapter<T>
            else -> ContinuationAdapter(continuation as Continuation<Any?>)
        }
    }
}
