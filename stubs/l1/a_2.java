package l1;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * Stand-in for a view's saved-state base: androidx's AbsSavedState, with the parent state also in
 * field v for subclasses that write it themselves.
 */
public abstract class a_2 extends AbsSavedState {
    public final Parcelable v;

    protected a_2(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.v = getSuperState();
    }
}
