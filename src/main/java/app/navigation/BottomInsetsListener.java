/*
 * Pads a view by the window insets it receives. The bottom inset is added to the bottom padding,
 * and the left and right insets are added to the start and end padding according to layout
 * direction. The summed relative padding is applied to the view, and the insets are returned
 * unchanged.
 */
package app.navigation;

import android.view.View;

import java.util.WeakHashMap;

import insets.InsetsUtils;
import viewsupport.InsetsWrapper;
import viewsupport.ViewAnimatorWrapper;
import viewsupport.ViewSupport;

public final class BottomInsetsListener implements InsetsUtils.OnInsetsListener {
    @Override
    public final InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets, InsetsUtils.RelativePadding padding) {
        padding.bottom += insets.getBottomInset();
        WeakHashMap<View, ViewAnimatorWrapper> animators = ViewSupport.viewAnimators;
        // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
        boolean isRtl = ViewSupport.LayoutImpl.getLayoutDirection(view) == 1;
        int left = insets.getLeftInset();
        int right = insets.getRightInset();
        int start = padding.start;
        // In RTL layouts the start edge is the right edge
        padding.start = start + (isRtl ? right : left);
        int end = padding.end;
        padding.end = end + (isRtl ? left : right);
        ViewSupport.LayoutImpl.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom);
        return insets;
    }
}
