// Stand-in for ViewBindings.findChildViewById (f) and Kotlin's MapsKt.mapCapacity (l) and
// CollectionsKt.throwIndexOverflow (p); hands on to them.
package androidx.activity;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class m_2 {
    private m_2() {
    }

    public static View f(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static int l(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static void p() {
        CollectionsKt.throwIndexOverflow();
    }
}
