/*
 * Carries the map screen's provider and server, read back from the navigation bundle under the
 * keys provider and server.
 */
package mapscreen;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import pk.farimarwat.speedtest.models.STProvider;
import pk.farimarwat.speedtest.models.STServer;

/** Nav arguments of mapFragment: the provider and the server of a result, either may be null. */
public final class MapArgs implements NavArgs {
    private final STProvider provider;
    private final STServer server;

    public MapArgs(STProvider provider, STServer server) {
        this.provider = provider;
        this.server = server;
    }

    /** Called by navArgs() through reflection. */
    @SuppressWarnings("deprecation")
    public static MapArgs fromBundle(Bundle bundle) {
        // This class's loader is set first so getParcelable can find the model classes. A missing
        // key yields null.
        bundle.setClassLoader(MapArgs.class.getClassLoader());
        return new MapArgs((STProvider) bundle.getParcelable("provider"), (STServer) bundle.getParcelable("server"));
    }

    public STProvider getProvider() {
        return provider;
    }

    public STServer getServer() {
        return server;
    }
}
