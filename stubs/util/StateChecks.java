// Stand-in for Hilt's dagger.hilt.internal.Preconditions.checkState; hands on to e.a_2.
package util;

public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression, String message) {
        e.a_2.c(expression, message);
    }
}
