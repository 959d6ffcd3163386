/*
 * Checks ExtendableSavedState's parcel format by writing parcels by hand and decoding them through
 * its CREATOR. saved builds a parcel in the read layout and decodes it. read rewinds a parcel and
 * decodes it with the test's class loader. One test round-trips two bundles, and the other checks
 * that later edits to the states map are exactly what writeToParcel emits.
 */
package app.savedstate

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtendableSavedStateTest {
    private fun read(parcel: Parcel): ExtendableSavedState {
        // Rewinding is required because after writing, the data position sits at the end and
        // reading from there would find nothing.
        parcel.setDataPosition(0)
        return (ExtendableSavedState.CREATOR as android.os.Parcelable.ClassLoaderCreator<ExtendableSavedState>)
            .createFromParcel(parcel, javaClass.classLoader)
    }

    /** Reads states from a parcel in the layout writeToParcel uses: no parent state, the count, the keys, the bundles. */
    private fun saved(vararg states: Pair<String, Bundle>): ExtendableSavedState {
        val source = Parcel.obtain()
        source.writeParcelable(null, 0)
        source.writeInt(states.size)
        // Keys and bundles are written in the same order, so the i-th key pairs with the i-th
        // bundle when read back.
        source.writeStringArray(states.map { it.first }.toTypedArray())
        source.writeTypedArray(states.map { it.second }.toTypedArray(), 0)
        return read(source)
    }

    @Test
    fun twoStatesSurviveAParcelRoundTrip() {
        val copy = Parcel.obtain()
        saved("sheet" to Bundle().apply { putInt("state", 4) }, "list" to Bundle().apply { putString("top", "row3") }).writeToParcel(copy, 0)
        val states = read(copy).states
        assertEquals(2, states.x)
        assertEquals(4, states.get("sheet")!!.getInt("state"))
        assertEquals("row3", states.get("list")!!.getString("top"))
    }

    @Test
    fun statesChangedAfterReadingParcelExactlyThoseStates() {
        val saved = saved("sheet" to Bundle(), "list" to Bundle())
        fun keys(): List<String> {
            val copy = Parcel.obtain()
            saved.writeToParcel(copy, 0)
            val states = read(copy).states
            return (0 until states.size()).map { states.keyAt(it) }
        }
        // Each keys() call writes and re-reads the whole state, so it reports what writeToParcel
        // emits after each edit: a removal, a clear to empty, then a restore from a copy.
        saved.states.remove("sheet")
        assertEquals(listOf("list"), keys())
        // The copy is taken before clear(), so kept still holds "list" for the putAll that
        // follows.
        val kept = androidx.collection.SimpleArrayMap(saved.states)
        saved.states.clear()
        assertEquals(emptyList<String>(), keys())
        saved.states.putAll(kept)
        assertEquals(listOf("list"), keys())
    }
}
