package s;

/**
 * Stand-in for the ordinal of an enum stored as its 1-based ordinal.
 */
public final class a_2 {
    public static int b(int value) {
        return value - 1;
    }
}
