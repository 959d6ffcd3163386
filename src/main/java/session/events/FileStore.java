/*
 * Creates the four report folders under a root at construction and hands out their paths and
 * contents. Session folders are made on demand, so getSessionFile always points into an existing
 * folder. Listings go through toList, so a missing or unreadable folder reads as an empty list.
 */
package session.events;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The report directories under one root: a folder per open session (holding its event files), and
 * the priority, regular and pending report folders.
 */
public final class FileStore {
    public final File sessionsDirectory;
    public final File priorityReportsDirectory;
    public final File reportsDirectory;
    public final File pendingReportsDirectory;

    public FileStore(File root) {
        this.sessionsDirectory = directory(root, "sessions");
        this.priorityReportsDirectory = directory(root, "priority-reports");
        this.reportsDirectory = directory(root, "reports");
        this.pendingReportsDirectory = directory(root, "pending-reports");
    }

    private static File directory(File parent, String name) {
        File directory = new File(parent, name);
        // The mkdirs result is ignored; it is false when the folder already exists, which is the
        // normal case.
        directory.mkdirs();
        return directory;
    }

    /**
     * A mutable list, empty for null (File.list gives null when a folder is missing).
     */
    public static <T> List<T> toList(T[] items) {
        // Copies into an ArrayList because Arrays.asList is fixed-size, so callers can add or
        // remove items.
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    public File getSessionDirectory(String sessionId) {
        return directory(this.sessionsDirectory, sessionId);
    }

    public File getSessionFile(String sessionId, String fileName) {
        return new File(getSessionDirectory(sessionId), fileName);
    }

    public List<File> getPriorityReportFiles() {
        return toList(this.priorityReportsDirectory.listFiles());
    }

    public List<File> getReportFiles() {
        return toList(this.reportsDirectory.listFiles());
    }

    public List<File> getPendingReportFiles() {
        return toList(this.pendingReportsDirectory.listFiles());
    }

    /**
     * Depth-first: children are deleted before their folder, because File.delete fails on a
     * non-empty folder. The result reflects only the top file.
     */
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
