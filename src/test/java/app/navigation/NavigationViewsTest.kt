/*
 * Robolectric checks for two navigation views. padded builds a plain View with relative padding
 * and attaches BottomInsetsListener through InsetsUtils.doOnApplyWindowInsets. It then dispatches
 * built system-window insets, so the listener's effect can be read off the view's padding. One
 * test compares LTR and RTL, and the other checks that NavigationItemView inflates its layout
 * under the app theme.
 */
package app.navigation

import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.ContextThemeWrapper
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.lannofen.speedtestmaster.R
import insets.InsetsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigationViewsTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /** Pads a view with start 1, top 2, end 3, bottom 4 by insets left 10, right 20, bottom 30. */
    private fun padded(direction: Int): View {
        val view = View(app).apply { layoutDirection = direction; setPaddingRelative(1, 2, 3, 4) }
        InsetsUtils.doOnApplyWindowInsets(view, BottomInsetsListener())
        val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(10, 0, 20, 30)).build()
        ViewCompat.dispatchApplyWindowInsets(view, insets)
        return view
    }

    @Test
    fun bottomInsetsPadTheViewAndRtlSwapsLeftAndRight() {
        // The app resolves RTL only when its manifest declares support for it.
        assertEquals(ApplicationInfo.FLAG_SUPPORTS_RTL, app.applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL)
        val ltr = padded(View.LAYOUT_DIRECTION_LTR)
        // In LTR, start takes left: 1+10=11. End takes right: 3+20=23. Bottom becomes 4+30=34, and
        // top stays 2 because the insets' top is 0.
        assertEquals(listOf(11, 2, 23, 34), listOf(ltr.paddingStart, ltr.paddingTop, ltr.paddingEnd, ltr.paddingBottom))
        val rtl = padded(View.LAYOUT_DIRECTION_RTL)
        // In RTL, start is the right edge, so start gets 1+20=21 and end gets 3+10=13.
        assertEquals(listOf(21, 2, 13, 34), listOf(rtl.paddingStart, rtl.paddingTop, rtl.paddingEnd, rtl.paddingBottom))
    }

    @Test
    fun navigationItemViewInflatesItsLayout() {
        val item = NavigationItemView(ContextThemeWrapper(app, R.style.Theme_SpeedTestMaster))
        assertNotNull(item.findViewById<View>(R.id.navigation_bar_item_icon_view))
    }
}
