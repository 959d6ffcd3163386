/*
 * Stores crash-report events as files, one file per event inside a session's directory, and keeps
 * each session at or below a configured number of events. writeEvent encodes the event to text
 * with the serializer's encoder and takes the next value from the per-instance counter to name the
 * file. It writes the text with writeFile, then lists the session's event files, sorts them and
 * deletes from the front of that order until the limit is met. The other helpers read files back
 * as UTF-8, list session ids in reverse name order, and gather report files with the pending files
 * always placed after the rest.
 */
package session.events;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import report.CrashReport;

import settings.SettingsSource;

public final class EventStore {
    public static final Charset UTF8;
    public static final int MAX_FILES;
    public static final serialization.ReportSerializer serializer;
    public static final SessionFileComparator FILE_NAME_COMPARATOR;
    public static final FileListener listener;
    public final AtomicInteger eventCounter;
    public final FileStore fileStore;
    public final SettingsSource settingsSource;

    /**
     * Reads the file in 8 KB chunks into memory until read reports no more bytes, then decodes all
     * collected bytes at once as UTF-8.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    return new String(byteArrayOutputStream.toByteArray(), UTF8);
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        }
    }

    /**
     * FileOutputStream is opened without append, so an existing file is truncated and replaced;
     * the finally block closes the writer even when write throws.
     */
    public static void writeFile(File file, String str) throws IOException {
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF8);
        try {
            outputStreamWriter.write(str);
        } finally {
            outputStreamWriter.close();
        }

    }

    /**
     * The boolean from delete is ignored, so a file that cannot be removed is skipped silently.
     */
    public final void deleteFiles(List<File> list) {
        for (File file : list) {
            file.delete();
        }
    }

    public final SortedSet<String> listSessionIds() {
        String[] names = this.fileStore.sessionsDirectory.list();
        // TreeSet sorts the directory names naturally and collapses duplicates; descendingSet
        // returns them in reverse order, so "b" comes before "a".
        return new TreeSet(FileStore.toList(names)).descendingSet();
    }

    public final List<File> getSortedEventFiles() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.fileStore.getPriorityReportFiles());
        arrayList.addAll(this.fileStore.getReportFiles());
        SessionFileComparator sessionFileNameComparator = FILE_NAME_COMPARATOR;
        // Priority and regular report files are merged before sorting, so they are interleaved by
        // name in descending order.
        Collections.sort(arrayList, sessionFileNameComparator);
        List pendingFiles = fileStore.getPendingReportFiles();
        Collections.sort(pendingFiles, sessionFileNameComparator);
        // Pending files are sorted on their own and appended, so they always come after every
        // priority and regular file, whatever their names.
        arrayList.addAll(pendingFiles);
        return arrayList;
    }

    static {
        // Shared by every instance: the comparator for report names and the serializer whose
        // encoder writeEvent uses.
        UTF8 = Charset.forName("UTF-8");
        MAX_FILES = 15;
        serializer = new serialization.ReportSerializer();
        FILE_NAME_COMPARATOR = SessionFileComparator.INSTANCE;
        listener = FileListener.INSTANCE;
    }

    public EventStore(FileStore fileStore, SettingsSource settingsSource) {
        // Numbering restarts at 0 for each new EventStore, and writeFile overwrites any existing
        // file with the same name.
        this.eventCounter = new AtomicInteger(0);
        this.fileStore = fileStore;
        this.settingsSource = settingsSource;
    }

    public final void writeEvent(CrashReport.Session.Event event, String sessionId, boolean withSuffix) {
        // The limit is read on every call; the cast requires the settings source to be a
        // SettingsManager, or a ClassCastException is thrown.
        int i = ((settings.SettingsManager) this.settingsSource).getSettings().sessionData.maxEvents;
        serialization.ReportSerializer reportSerializer = serializer;
        Objects.requireNonNull(reportSerializer);
        encoding.ObjectEncoder encoder = serialization.ReportSerializer.ENCODER;
        Objects.requireNonNull(encoder);
        StringWriter stringWriter = new StringWriter();
        try {
            // If encoding throws, the exception is dropped and whatever text was written up to
            // that point is still saved.
            encoder.encode(event, stringWriter);
        } catch (IOException unused) {
        }
        String serialized = stringWriter.toString();
        // getAndIncrement hands each caller a distinct number, even when several threads write
        // events at once.
        int eventNumber = this.eventCounter.getAndIncrement();
        StringBuilder sb = new StringBuilder();
        sb.append("event");
        // Zero-padding to ten digits makes name order match numeric order: event 42 becomes
        // "event0000000042", or "event0000000042_" with the suffix.
        sb.append(String.format(Locale.US, "%010d", new Object[]{Integer.valueOf(eventNumber)}));
        sb.append(withSuffix ? "_" : "");
        String fileName = sb.toString();
        try {
            writeFile(this.fileStore.getSessionFile(sessionId, fileName), serialized);
        } catch (IOException e) {
            // A failed write is only logged, so trimming below still runs and the caller never
            // sees the error.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        FileStore fileStore = this.fileStore;
        SessionFileFilter sessionEventFileFilter = SessionFileFilter.INSTANCE;
        List<File> eventFiles = FileStore.toList(fileStore.getSessionDirectory(sessionId).listFiles(sessionEventFileFilter));
        Collections.sort(eventFiles, sorting.FileComparators.EVENT_FILE_ORDER);
        // Delete from the front of the sorted list until at most i files remain.
        int size = eventFiles.size();
        // Example: with a limit of 3 and 5 files, the first 2 in sorted order are deleted; a limit
        // of 0 removes every file, including the one just written.
        for (File file : eventFiles) {
            if (size <= i) {
                return;
            }
            FileStore.deleteRecursively(file);
            size--;
        }
    }
}
