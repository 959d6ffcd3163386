package p9;

/**
 * Stand-in for an object constructor: f() builds a new instance on each call.
 */
public interface j_2 {
    Object f();
}
