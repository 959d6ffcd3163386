// Stand-in for the decompiled view of androidx navigation-ui AppBarConfiguration: keeps the parts and the real configuration.
package navui;

import androidx.customview.widget.Openable;
import androidx.navigation.ui.AppBarConfiguration;

import java.util.Set;

public final class AppBarSettings {
    /** The fallback Up listener, as the real configuration takes it. */
    public interface FallbackListener extends AppBarConfiguration.OnNavigateUpListener {
    }

    public final Set<Integer> topLevelIds;
    public final Openable openable;
    public final FallbackListener fallback;
    public final AppBarConfiguration configuration;

    // The last parameter stands for Kotlin's default-constructor marker; it is unused.
    public AppBarSettings(Set<Integer> topLevelIds, Openable openable, FallbackListener fallback, Object marker) {
        this.topLevelIds = topLevelIds;
        this.openable = openable;
        this.fallback = fallback;
        this.configuration = new AppBarConfiguration.Builder(topLevelIds)
                .setOpenableLayout(openable)
                .setFallbackOnNavigateUpListener(fallback)
                .build();
    }
}
