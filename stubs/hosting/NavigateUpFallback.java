// Stand-in for navigation-ui's default AppBarConfiguration fallback: Up is not handled by it.
package hosting;

import navui.AppBarSettings;

public final class NavigateUpFallback implements AppBarSettings.FallbackListener {
    @Override
    public boolean onNavigateUp() {
        return false;
    }
}
