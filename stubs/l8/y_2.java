package l8;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the component runtime's container, backed by maps of what was registered: one
 * instance per type, and sets of instances per type.
 */
public final class y_2 implements c_2 {
    public final Map<Class<?>, Object> instances;
    public final Map<Class<?>, Set<?>> sets;

    public y_2(Map<Class<?>, Object> instances, Map<Class<?>, Set<?>> sets) {
        this.instances = instances;
        this.sets = sets;
    }

    @Override
    public <T> T a(Class<T> type) {
        return type.cast(this.instances.get(type));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Set<T> b(Class<T> type) {
        Set<?> set = this.sets.get(type);
        return set == null ? Collections.<T>emptySet() : (Set<T>) set;
    }

    @Override
    public <T> g9.b_2<T> c(Class<T> type) {
        // Looked up on each get(), so an instance registered later is still found.
        return () -> a(type);
    }
}
