package h6;

/**
 * Stand-in for an ads SDK callback that gets one loaded object.
 */
public interface oo0 {
    void zza(Object value);
}
