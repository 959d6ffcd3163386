// Stand-in for Hilt's GeneratedComponentManager as the decompiled code names it.
package components;

import dagger.hilt.internal.GeneratedComponentManager;

public interface ComponentHolder extends GeneratedComponentManager<Object> {
}
