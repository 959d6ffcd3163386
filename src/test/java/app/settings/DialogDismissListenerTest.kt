/*
 * Exercises DialogDismissListener under Robolectric. Its INSTANCE is handed a showing AlertDialog,
 * its shared-flow, channel-flow and lazy factories are checked for behaviour, and createSharedFlow
 * is driven with invalid argument combinations.
 */
package app.settings

import android.app.AlertDialog
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DialogDismissListenerTest {
    @Test
    fun dismissesTheClickedDialog() {
        val dialog = AlertDialog.Builder(RuntimeEnvironment.getApplication()).setMessage("help").create()
        dialog.show()
        DialogDismissListener.INSTANCE.a(dialog)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun factoriesGiveRealSharedFlowsChannelFlowsAndLazies() {
        @Suppress("UNCHECKED_CAST")
        val shared = DialogDismissListener.createDefaultSharedFlow() as lb.c0_2<Any?>
        shared.tryEmit(1)
        shared.tryEmit(2)
        // Replay 1 and DROP_OLDEST: only the newest value is kept.
        assertEquals(listOf(2), shared.replayCache)
        // With capacity 0 and SUSPEND, createChannelFlow returns the very same flow. With capacity
        // 4 it returns another flow, which still yields the replayed 2 as its first item.
        assertSame(shared, DialogDismissListener.createChannelFlow(shared, sa.f_2.of(EmptyCoroutineContext), 0, kb.d_2.SUSPEND))
        val buffered = DialogDismissListener.createChannelFlow(shared, sa.f_2.of(EmptyCoroutineContext), 4, kb.d_2.SUSPEND)
        assertEquals(2, runBlocking { buffered.first() })
        // createStrategy defers the block: isInitialized is false until value is first read, and
        // true afterwards.
        val lazy = DialogDismissListener.createStrategy { "built" }
        assertFalse(lazy.isInitialized())
        assertEquals("built", lazy.value)
        assertTrue(lazy.isInitialized())
    }

    @Test
    fun negativeReplayOrBufferAndAnOverflowWithoutBufferAreRefused() {
        // The three refused cases are replay -1, extra buffer -1, and DROP_OLDEST with replay and
        // buffer both 0, where there is no slot to drop from.
        for ((replay, extra, overflow) in listOf(Triple(-1, 0, kb.d_2.SUSPEND), Triple(0, -1, kb.d_2.SUSPEND),
            Triple(0, 0, kb.d_2.DROP_OLDEST))) {
            val error = runCatching { DialogDismissListener.createSharedFlow(replay, extra, overflow) }.exceptionOrNull()
            assertTrue(error is IllegalArgumentException)
        }
    }
}
