package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * Stand-in for the view compatibility helpers; hands on to androidx's ViewCompat.
 */
public final class ViewSupport {
    // Weak keys, so an animator never keeps its view alive.
    public static final WeakHashMap<View, ViewAnimatorWrapper> viewAnimators = new WeakHashMap<>();

    public static final class LayoutImpl {
        public static int getLayoutDirection(View view) {
            return ViewCompat.getLayoutDirection(view);
        }

        public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
            ViewCompat.setPaddingRelative(view, start, top, end, bottom);
        }
    }
}
