/*
 * Helpers shared by the Robolectric tests. settle advances the paused main looper in small steps
 * until a condition holds. screenshot renders an activity's window into a PNG file.
 */
package testutil

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Runs the main looper (Robolectric's PAUSED mode) in steps until [done] holds, or fails after [timeoutMs]. */
fun settle(timeoutMs: Long = 5000, done: () -> Boolean = { true }) {
    // The deadline is in wall-clock time. It is checked only after done has been tried, so done
    // always gets at least one look, even with a zero timeout.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // idleFor moves Robolectric's clock 50 ms forward and runs whatever falls due, so delayed
        // posts advance even though little real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The default done is true at once, so settle() alone runs a single 50 ms step.
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $timeoutMs ms")
        Thread.sleep(10) // lets background dispatchers post back to the main looper
    }
}

/** Draws the activity's window into a bitmap (real pixels under @GraphicsMode(NATIVE)) and saves it as a PNG. */
fun screenshot(activity: Activity, name: String): File {
    val view = activity.window.decorView
    // A window that has not been laid out has zero width or height, and then createBitmap throws
    // IllegalArgumentException.
    val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bmp))
    // The screenshots.dir property overrides the default folder, and mkdirs creates the folder
    // when it is missing.
    val dir = File(System.getProperty("screenshots.dir", "target/screenshots")).apply { mkdirs() }
    val file = File(dir, "$name.png")
    // use closes the stream even if compress throws. The quality value is ignored for PNG, which
    // is lossless.
    FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
