/*
 * A Parcelable saved state that carries a map of named Bundles on top of the base state. The
 * constructor reads a count, a key array and a typed Bundle array, then pairs them by index.
 * writeToParcel writes v and then the same three items, so the two must keep this order.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import r.f_2;

public final class ExtendableSavedState extends l1.a_2 {

    public final f_2<String, Bundle> states;

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);

        // Both arrays are sized from this count, so it must match the count that writeToParcel
        // wrote.
        int size = source.readInt();
        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        source.readTypedArray(states, Bundle.CREATOR);
        this.states = new f_2<>(size);
        // Keys and Bundles are paired by index, so their arrays must be written in the same order.
        for (int i = 0; i < size; i++) {
            this.states.put(keys[i], states[i]);
        }
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(final Parcel parcel) {
            // Without a loader, null is passed on to the base constructor.
            return new ExtendableSavedState(parcel, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(final Parcel parcel, final ClassLoader loader) {
            return new ExtendableSavedState(parcel, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(final int size) {
            return new ExtendableSavedState[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(v, flags);
        int size = states.x;
        dest.writeInt(size);
        String[] savedStatesKeys = new String[size];
        Bundle[] savedStatesValues = new Bundle[size];

        for (int i = 0; i < size; i++) {
            savedStatesKeys[i] = states.h(i);
            savedStatesValues[i] = states.k(i);
        }
        dest.writeStringArray(savedStatesKeys);
        // Written right after the keys, in the same index order that the constructor uses to pair
        // them.
        dest.writeTypedArray(savedStatesValues, 0);
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + states + "}";
    }
}
