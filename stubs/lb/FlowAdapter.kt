// Adapter behind the Flow stand-in (lb.d_2): collecting it collects the real flow.
package lb

import kotlinx.coroutines.flow.Flow

open class FlowAdapter<T>(@JvmField val delegate: Flow<T>) : d_2<T>, Flow<T> by delegate
