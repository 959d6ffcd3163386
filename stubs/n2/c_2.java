package n2;

/**
 * Stand-in for the exception of a when without a matching branch; Kotlin's own.
 */
public final class c_2 extends kotlin.NoWhenBranchMatchedException {
}
