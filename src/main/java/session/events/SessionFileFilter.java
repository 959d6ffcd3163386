/*
 * Keeps every name starting with event, including names ending in an underscore, so it accepts
 * more than FileListener.
 */
package session.events;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts a session's event files (event0000000000, with or without the "_" suffix).
 */
public final class SessionFileFilter implements FilenameFilter {
    public static final SessionFileFilter INSTANCE = new SessionFileFilter();

    @Override
    public boolean accept(File directory, String name) {
        return name.startsWith("event");
    }
}
