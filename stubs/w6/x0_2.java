package w6;

/**
 * Stand-in for the ads SDK's flag table; only the flag the code reads.
 */
public final class x0_2 {
    public static final w0_2 b = new w0_2("ads_enabled", Boolean.FALSE);
}
