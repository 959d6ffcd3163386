package appstartup;

import androidx.startup.Initializer;

/**
 * Stand-in for a start-up component; androidx.startup's Initializer, so AppInitializer runs it.
 */
public interface ComponentInitializer<T> extends Initializer<T> {
}
