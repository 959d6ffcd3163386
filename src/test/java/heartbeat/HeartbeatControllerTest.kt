/*
 * Builds a HeartbeatController through HeartbeatRegistrar from a y_2 container holding fixed
 * instances and a set of HeartbeatComponent, records heartbeats, and decodes the payload to see
 * what comes back. Controllers made in one test share the application's storage. The second test
 * relies on this, so its final empty list covers both of its records. Robolectric gives each test
 * a fresh application, so storage does not carry over between tests.
 */
package heartbeat

import android.content.Context
import android.os.UserManager
import java.util.Base64
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import l8.y_2
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HeartbeatControllerTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * The first map supplies instances looked up by class, and the second supplies the set asked
     * for as HeartbeatComponent. Whatever d returns must be a HeartbeatController, or the cast
     * throws ClassCastException.
     */
    private fun controller(agents: Set<HeartbeatComponent>): HeartbeatController {
        // The payload's agent field must show exactly the text this supplier gives.
        val userAgent = m9.h_2 { "speedtest/1.2.2" }
        val instances = mapOf<Class<*>, Any>(Context::class.java to app, h8.d_2::class.java to h8.d_2("app", "1:42"),
            m9.h_2::class.java to userAgent)
        return HeartbeatRegistrar.INSTANCE.d(y_2(instances, mapOf(HeartbeatComponent::class.java to agents))) as HeartbeatController
    }

    /** Decodes the payload as a receiver would: Base64 (URL-safe, unpadded), gunzip, JSON. */
    private fun payload(controller: HeartbeatController): JSONObject {
        // The 5 s limit turns a task that never completes into a TimeoutException instead of a
        // hung test.
        val encoded = controller.getHeartbeatsPayload().get(5, TimeUnit.SECONDS)
        return JSONObject(GZIPInputStream(Base64.getUrlDecoder().decode(encoded).inputStream()).readBytes().decodeToString())
    }

    @Test
    fun recordedHeartbeatsComeBackOnceInThePayload() {
        val controller = controller(setOf(AdEventListener.INSTANCE))
        // Each record is awaited, so the payload read next is certain to see both.
        controller.recordHeartbeat().get(5, TimeUnit.SECONDS)
        controller.recordHeartbeat().get(5, TimeUnit.SECONDS)
        val first = payload(controller)
        assertEquals("2", first.getString("version"))
        val entry = first.getJSONArray("heartbeats").getJSONObject(0)
        assertEquals("speedtest/1.2.2", entry.getString("agent"))
        // Two records on one day give one date.
        val dates = entry.getJSONArray("dates")
        assertEquals(1, dates.length())
        assertEquals(HeartbeatStorage.formatDay(System.currentTimeMillis()), dates.getString(0))
        // A second read must find no heartbeats, so reading the payload also removes what it
        // returned.
        assertEquals(0, payload(controller).getJSONArray("heartbeats").length())
    }

    @Test
    fun nothingIsStoredWithoutAgentsOrWhileTheUserIsLocked() {
        // With an empty agent set nothing may be stored. This is checked only by the empty list at
        // the end, since the storage is shared with the controller made below.
        controller(emptySet()).recordHeartbeat().get(5, TimeUnit.SECONDS)
        val userManager = shadowOf(app.getSystemService(UserManager::class.java))
        // The shadow reports the user as locked until it is unlocked again below, and the
        // controller is built and used while locked.
        userManager.setUserUnlocked(false)
        val controller = controller(setOf(AdEventListener.INSTANCE))
        controller.recordHeartbeat().get(5, TimeUnit.SECONDS)
        // While locked, the payload is an empty string rather than an encoded empty list, which is
        // why it is compared before decoding.
        assertEquals("", controller.getHeartbeatsPayload().get(5, TimeUnit.SECONDS))
        userManager.setUserUnlocked(true)
        assertEquals(0, payload(controller).getJSONArray("heartbeats").length())
    }
}
