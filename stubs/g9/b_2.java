package g9;

/**
 * Stand-in for a lazy provider; it is a javax.inject Provider, so get() builds or looks up the
 * value.
 */
public interface b_2<T> extends javax.inject.Provider<T> {
}
