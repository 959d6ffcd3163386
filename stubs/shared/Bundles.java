// Stand-in for androidx core-ktx bundleOf: builds the Bundle through the real one.
package shared;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import common.ValuePair;

import kotlin.Pair;

public final class Bundles {
    private Bundles() {
    }

    public static Bundle of(ValuePair... pairs) {
        @SuppressWarnings("unchecked")
        Pair<String, Object>[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new Pair<>((String) pairs[i].first, pairs[i].second);
        }
        return BundleKt.bundleOf(real);
    }
}
