/*
 * Holds the provider and server arguments for the navigation action from the history screen to the
 * map screen, and turns them into a Bundle. Both values live in one map keyed by their argument
 * names and filled by the constructor. The getters, toBundle, equals and hashCode all read those
 * same entries, and null values are stored and kept.
 */
package app.history;

import android.os.Parcelable;

import com.lannofen.speedtestmaster.R;

import java.io.Serializable;

import pk.farimarwat.speedtest.models.STProvider;
import pk.farimarwat.speedtest.models.STServer;

public final class HistoryToMapArgs {
    /**
     * Raw map holding the two arguments; the getters cast values when they read them.
     */
    public final java.util.HashMap arguments = new java.util.HashMap();

    /**
     * Both keys are always put, even with null values, so every containsKey check is true for an
     * instance built here.
     */
    public HistoryToMapArgs(STProvider provider, STServer server) {
        this.arguments.put("provider", provider);
        this.arguments.put("server", server);
    }

    @androidx.annotation.NonNull
    @SuppressWarnings("unchecked")
    public android.os.Bundle toBundle() {
        android.os.Bundle __result = new android.os.Bundle();
        if (arguments.containsKey("provider")) {
            STProvider provider = (STProvider) arguments.get("provider");
            // A null value takes the Parcelable branch whatever the type is, so a null provider is
            // stored as a null parcelable rather than reaching the exception below.
            if (Parcelable.class.isAssignableFrom(STProvider.class) || provider == null) {
                __result.putParcelable("provider", (Parcelable) Parcelable.class.cast(provider));
            } else if (Serializable.class.isAssignableFrom(STProvider.class)) {
                __result.putSerializable("provider", (Serializable) Serializable.class.cast(provider));
            } else {
                // Reached only when STProvider is neither Parcelable nor Serializable and the
                // value is non-null; the same rule applies to server below.
                throw new UnsupportedOperationException(STProvider.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("server")) {
            STServer server = (STServer) arguments.get("server");
            if (Parcelable.class.isAssignableFrom(STServer.class) || server == null) {
                __result.putParcelable("server", (Parcelable) Parcelable.class.cast(server));
            } else if (Serializable.class.isAssignableFrom(STServer.class)) {
                __result.putSerializable("server", (Serializable) Serializable.class.cast(server));
            } else {
                throw new UnsupportedOperationException(STServer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @androidx.annotation.Nullable
    @SuppressWarnings("unchecked")
    public STProvider getProvider() {
        return (STProvider) arguments.get("provider");
    }

    @androidx.annotation.Nullable
    @SuppressWarnings("unchecked")
    public STServer getServer() {
        return (STServer) arguments.get("server");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HistoryToMapArgs that = (HistoryToMapArgs) object;
        // Two instances are equal only when they hold the same keys and equal values, with null
        // matching null.
        if (arguments.containsKey("provider") != that.arguments.containsKey("provider")) {
            return false;
        }
        if (getProvider() != null ? !getProvider().equals(that.getProvider()) : that.getProvider() != null) {
            return false;
        }
        if (arguments.containsKey("server") != that.arguments.containsKey("server")) {
            return false;
        }
        if (getServer() != null ? !getServer().equals(that.getServer()) : that.getServer() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getProvider() != null ? getProvider().hashCode() : 0);
        result = 31 * result + (getServer() != null ? getServer().hashCode() : 0);
        // The action id is folded in last: with both values null, the result goes 1, then 31, then
        // 961, and finally 961*31 + id = 29791 + id.
        result = 31 * result + R.id.action_historyFragment_to_mapFragment;
        return result;
    }

    @Override
    public String toString() {
        // The label and action id are fixed; only provider and server vary, printed through their
        // own toString or as null.
        return "ActionHistoryFragmentToMapFragment("
                + "actionId=" + R.id.action_historyFragment_to_mapFragment + "){"
                + "provider=" + getProvider()
                + ", server=" + getServer()
                + "}";
    }
}
