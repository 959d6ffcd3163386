package h6;

/**
 * Stand-in for an extractor constant holder; the code only reads a.
 */
public final class vm2 {
    public static final int a = 0;
}
