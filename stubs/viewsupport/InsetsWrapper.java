package viewsupport;

import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for an insets wrapper; hands on to androidx's WindowInsetsCompat (system window insets).
 */
public final class InsetsWrapper {
    public final WindowInsetsCompat insets;

    public InsetsWrapper(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public int getBottomInset() {
        return this.insets.getSystemWindowInsetBottom();
    }

    public int getLeftInset() {
        return this.insets.getSystemWindowInsetLeft();
    }

    public int getRightInset() {
        return this.insets.getSystemWindowInsetRight();
    }
}
