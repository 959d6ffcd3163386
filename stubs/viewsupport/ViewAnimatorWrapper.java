package viewsupport;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Stand-in for a view's property animator; hands on to androidx's ViewPropertyAnimatorCompat.
 */
public final class ViewAnimatorWrapper {
    public final ViewPropertyAnimatorCompat animator;

    public ViewAnimatorWrapper(ViewPropertyAnimatorCompat animator) {
        this.animator = animator;
    }
}
