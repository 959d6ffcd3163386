package h6;

/**
 * Stand-in for an ads SDK constant holder; the code only reads Q.
 */
public final class eb0 {
    public static final int Q = 0;
}
