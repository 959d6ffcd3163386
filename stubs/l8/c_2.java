package l8;

import java.util.Set;

/**
 * Stand-in for the component container of a component runtime: hands out single instances, sets
 * of instances and lazy providers by type.
 */
public interface c_2 {
    <T> T a(Class<T> type);

    <T> Set<T> b(Class<T> type);

    <T> g9.b_2<T> c(Class<T> type);
}
