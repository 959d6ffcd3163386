package h6;

/**
 * Stand-in for one media extractor of the extractor factory.
 */
public final class z2_2 implements sm2 {
}
