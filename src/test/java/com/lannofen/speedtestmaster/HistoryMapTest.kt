/*
 * Robolectric checks of the history tab and the map opened from one of its rows, on a fixed
 * 411x891dp screen. Results are inserted straight into the repository, then MainActivity is built
 * and switched to the history tab. Rows are read once settle sees them laid out. openedMap walks
 * from the nav host to the MapFragment's SupportMapFragment and waits for markers, and the tests
 * then read marker titles, polylines and the camera target. Before each test, SpeedTestServer is
 * started and the speedtest.directory.url property points at it.
 */
package com.lannofen.speedtestmaster

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import appbase.ApplicationBase
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lannofen.speedtestmaster.ui.MainActivity
import com.lannofen.speedtestmaster.ui.map.MapFragment
import history.HistoryItem
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.SpeedTestServer
import testutil.settle

/** Job 7 and 8: the saved results in the history tab, and a result's map. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HistoryMapTest {
    /**
     * Lazy, so the repository is resolved on first use inside a test rather than when the test
     * class is constructed.
     */
    private val repository by lazy { ApplicationBase.historyRepository(RuntimeEnvironment.getApplication()) }

    @Before
    fun server() {
        System.setProperty("speedtest.directory.url", SpeedTestServer.start())
    }

    /**
     * Item n gets timestamp n*1000, download n*10.0 and upload n, so item 3 shows date 3000,
     * download 30.00 and upload 3.00. The server sits at (53.5, 10.0) and the provider at
     * (providerLat, 13.4); a null providerLat means the provider has no coordinates.
     */
    private fun save(n: Int, providerLat: String? = "52.5") = repository.insertBlocking(
        HistoryItem(n * 1000L, n * 10.0, n.toDouble(), 20.0, 2.0, "http://127.0.0.1/speedtest/upload.php",
            "Server $n", "Sponsor $n", "53.5", "10.0", "Provider $n", providerLat, "13.4")
    )

    private fun openHistory(): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first settle lets the start screen finish before the tab switch. The second waits
        // until the history RecyclerView exists.
        settle(3000)
        activity.findViewById<BottomNavigationView>(R.id.bottomnavigation).selectedItemId = R.id.historyFragment
        settle(3000) { activity.findViewById<RecyclerView>(R.id.recyclerview_testhistory) != null }
        return activity to activity.findViewById(R.id.recyclerview_testhistory)
    }

    /**
     * Only children holding txt_server count as result rows, so any other item views in the list
     * are skipped.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.findViewById<TextView>(R.id.txt_server) != null }

    private fun text(row: android.view.View, id: Int) = row.findViewById<TextView>(id).text.toString()

    private fun openedMap(activity: MainActivity): GoogleMap {
        // map is assigned inside the predicate on the same pass that finds markers, so a true
        // result means it is set.
        lateinit var map: GoogleMap
        settle(5000) {
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            val shown: Fragment? = host.childFragmentManager.primaryNavigationFragment
            val mapFragment = (shown as? MapFragment)?.childFragmentManager?.findFragmentById(R.id.map)
            (mapFragment as? SupportMapFragment)?.map?.also { map = it }?.markers?.isNotEmpty() == true
        }
        // A short extra settle lets the remaining map drawing run before the caller reads
        // polylines and the camera.
        settle(500)
        return map
    }

    @Test
    fun historyListsNewestFirstAndRowOpensMap() {
        (1..3).forEach { save(it) }
        val (activity, list) = openHistory()
        settle(5000) { rows(list).size == 3 }
        val rows = rows(list)
        assertEquals(listOf("Server 3", "Server 2", "Server 1"), rows.map { text(it, R.id.txt_server) })
        assertEquals("Provider 3", text(rows[0], R.id.txt_provider))
        assertEquals("3000", text(rows[0], R.id.txt_date))
        assertEquals("Download: 30.00 Mbps", text(rows[0], R.id.txt_download))
        assertEquals("Upload: 3.00 Mbps", text(rows[0], R.id.txt_upload))

        // rows[1] is Server 2, because the list is ordered newest first.
        rows[1].performClick()
        val map = openedMap(activity)
        assertEquals(listOf("Provider 2", "Server 2"), map.markers.map { it.title })
        // Only lines with at least two points count, so an empty or single-point polyline doesn't
        // affect the assertion.
        val lines = map.polylines.filter { it.points.size > 1 }
        assertEquals(listOf(listOf(LatLng(52.5, 13.4), LatLng(53.5, 10.0))), lines.map { it.points })
        assertEquals(LatLng(53.5, 10.0), map.cameraTarget)
    }

    @Test
    fun emptyHistoryShowsNoRows() {
        val (activity, list) = openHistory()
        settle(1000)
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(false, activity.isFinishing)
    }

    @Test
    fun providerWithoutCoordinatesShowsServerOnly() {
        save(1, providerLat = null)
        val (activity, list) = openHistory()
        settle(5000) { rows(list).size == 1 }
        rows(list)[0].performClick()
        val map = openedMap(activity)
        assertEquals(listOf("Server 1"), map.markers.map { it.title })
        assertEquals(emptyList<Any>(), map.polylines.filter { it.points.size > 1 })
    }

    @Test
    fun scrollingPastFirstPageLoadsTheRest() {
        (1..150).forEach { save(it) }
        val (_, list) = openHistory()
        settle(5000) { rows(list).isNotEmpty() }
        // The first adapter of the ConcatAdapter holds the paged results; its count reaches 150
        // only once every page has loaded.
        val paged = (list.adapter as ConcatAdapter).adapters[0]
        settle(20000) {
            // Each pass scrolls to the current last item so the next page is requested. The loop
            // ends once all 150 items are in the paged adapter.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            paged.itemCount == 150
        }
        settle(5000) {
            list.scrollToPosition(149)
            // Server 1 is the oldest result, so it is the last row when ordered newest first, at
            // position 149.
            rows(list).any { text(it, R.id.txt_server) == "Server 1" }
        }
    }
}
