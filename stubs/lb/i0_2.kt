// Stand-in for kotlinx.coroutines.flow.SharedFlowImpl(replay, bufferCapacity, overflow): hands every call on
// to a real MutableSharedFlow with the same replay and buffer.
package lb

import kotlinx.coroutines.flow.MutableSharedFlow

class i0_2<T>(replay: Int, bufferCapacity: Int, overflow: kb.d_2) : c0_2<T>,
    MutableSharedFlow<T> by MutableSharedFlow(replay, bufferCapacity - replay, overflow.real())
