/*
 * Wraps the map layout's root. bind casts the given view, so passing anything but a FrameLayout
 * throws ClassCastException.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

/** View binding of layout fragment_map (a frame holding the map fragment). */
public final class FragmentMapBinding {
    public final FrameLayout root;

    private FragmentMapBinding(FrameLayout root) {
        this.root = root;
    }

    public static FragmentMapBinding bind(View view) {
        return new FragmentMapBinding((FrameLayout) view);
    }
}
