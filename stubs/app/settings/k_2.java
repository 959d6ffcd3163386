// Stand-in for kotlinx.coroutines' MutableStateFlow(value) factory function; the flow is a real one.
package app.settings;

import lb.StateFlowAdapter;

public final class k_2 {
    private k_2() {
    }

    public static <T> StateFlowAdapter<T> b(T value) {
        return new StateFlowAdapter<>(value);
    }
}
