package insets;

import android.view.View;

import androidx.core.view.ViewCompat;

import viewsupport.InsetsWrapper;

/**
 * Stand-in for the window-insets helpers: hands each inset dispatch to a listener together with a
 * fresh copy of the view's padding from when it was installed. Hands on to ViewCompat.
 */
public final class InsetsUtils {
    public interface OnInsetsListener {
        InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets, RelativePadding padding);
    }

    public static final class RelativePadding {
        public int start;
        public int top;
        public int end;
        public int bottom;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    /**
     * Unlike Material's ViewUtils.doOnApplyWindowInsets, this stub never requests insets once the
     * view is attached, so only dispatches the platform makes itself reach the listener.
     */
    public static void doOnApplyWindowInsets(View view, OnInsetsListener listener) {
        RelativePadding initial = new RelativePadding(ViewCompat.getPaddingStart(view), view.getPaddingTop(),
                ViewCompat.getPaddingEnd(view), view.getPaddingBottom());
        // A copy per dispatch, so repeated insets do not add up.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> listener.onApplyWindowInsets(v,
                new InsetsWrapper(insets),
                new RelativePadding(initial.start, initial.top, initial.end, initial.bottom)).insets);
    }
}
