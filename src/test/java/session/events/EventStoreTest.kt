/*
 * Drives EventStore over a FileStore rooted in a JUnit temporary folder, which is emptied for
 * every test. The tests check which event files survive the per-session cap and the order in which
 * sessions and report files are listed. The first test shows SettingsManager's argument acting as
 * that cap.
 */
package session.events

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import report.CrashReport
import settings.SettingsManager

class EventStoreTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun writeEventKeepsTheNewestUpToMaxEvents() {
        val store = EventStore(FileStore(folder.root), SettingsManager(3))
        for (i in 0L until 5L) store.writeEvent(CrashReport.Session.Event(i, "crash"), "session1", false)
        val directory = File(folder.root, "sessions/session1")
        // Names are "event" plus the timestamp padded to ten digits, so name order is time order.
        // With a cap of 3 and timestamps 0 to 4, events 0 and 1 are gone.
        assertEquals(listOf("event0000000002", "event0000000003", "event0000000004"), directory.list()!!.sorted())
        // readFile gives the file's text, which must be JSON carrying the event's timestamp.
        assertTrue(EventStore.readFile(File(directory, "event0000000004")).contains("\"timestamp\":4"))
    }

    @Test
    fun sessionsAndReportFilesComeInDescendingNameOrder() {
        val files = FileStore(folder.root)
        val store = EventStore(files, SettingsManager(8))
        // getSessionDirectory creates the directory as it returns it, which is what lets
        // listSessionIds find these three.
        for (id in listOf("s1", "s3", "s2")) files.getSessionDirectory(id)
        // Ids come in descending name order, whatever order they were created in.
        assertEquals(listOf("s3", "s2", "s1"), store.listSessionIds().toList())
        File(files.reportsDirectory, "a").createNewFile()
        File(files.reportsDirectory, "c").createNewFile()
        File(files.priorityReportsDirectory, "b").createNewFile()
        // Pending reports come last, even with a greater name.
        File(files.pendingReportsDirectory, "y").createNewFile()
        File(files.pendingReportsDirectory, "z").createNewFile()
        // Reports and priority reports are merged and sorted together by descending name: c, b, a.
        // Pending reports then follow in their own descending order: z, y.
        assertEquals(listOf("c", "b", "a", "z", "y"), store.getSortedEventFiles().map { it.name })
    }
}
