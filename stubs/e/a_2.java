// Stand-in for Hilt's dagger.hilt.internal.Preconditions.checkState; hands on to it.
package e;

import dagger.hilt.internal.Preconditions;

public final class a_2 {
    private a_2() {
    }

    public static void c(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
