package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Stand-in for the file comparators: event files ascending by name, which is oldest first because
 * the event number is zero-padded.
 */
public final class FileComparators {
    public static final Comparator<File> EVENT_FILE_ORDER = Comparator.comparing(File::getName);
}
