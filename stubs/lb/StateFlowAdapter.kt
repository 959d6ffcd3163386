// Adapter behind the MutableStateFlow stand-ins (lb.d0_2, flows.MutableValue): hands every call on to a real
// MutableStateFlow.
package lb

import kotlinx.coroutines.flow.MutableStateFlow

class StateFlowAdapter<T>(initialValue: T) : d0_2<T>, flows.MutableValue<T>,
    MutableStateFlow<T> by MutableStateFlow(initialValue) {
    override fun toString(): String = "StateFlow($value)"
}
