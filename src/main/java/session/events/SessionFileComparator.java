/*
 * Orders files by name in reverse lexicographic order through a single shared, stateless instance;
 * EventStore uses it to sort report files.
 */
package session.events;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class SessionFileComparator implements Comparator<File> {

    public static final SessionFileComparator INSTANCE = new SessionFileComparator();

    // Orders files by name, descending.
    @Override
    public final int compare(File file, File file2) {
        Charset charset = EventStore.UTF8;
        return file2.getName().compareTo(file.getName());
    }
}
