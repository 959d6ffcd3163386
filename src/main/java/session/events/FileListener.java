/*
 * Keeps names that begin with event and do not end with an underscore, so event01 passes and
 * event01_ does not.
 */
package session.events;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the event files written without the "_" suffix.
 */
public final class FileListener implements FilenameFilter {
    public static final FileListener INSTANCE = new FileListener();

    @Override
    public boolean accept(File directory, String name) {
        return name.startsWith("event") && !name.endsWith("_");
    }
}
