/*
 * Checks, under Robolectric, three pieces of start-up and ad glue that the app relies on. The
 * first starts the manifest's startup provider and checks that Timberinitializer ran eagerly. The
 * second checks that FalseSupplier works as a plain Kotlin function. The third drives
 * AdEventListener.INSTANCE through its calls and checks only what each call must return or change.
 * The tests share no state except these singletons.
 */
package com.lannofen.speedtestmaster.startup

import android.net.Uri
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.lannofen.speedtestmaster.ui.FalseSupplier
import heartbeat.AdEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartupAndAdsGlueTest {
    @Test
    fun timberInitializerRunsThroughTheManifestProvider() {
        // AppInitializer is a per-process singleton, so this object is the one the provider fills
        // in when it starts below.
        val initializer = AppInitializer.getInstance(RuntimeEnvironment.getApplication())
        // Robolectric creates no manifest providers by itself: start the one the app declares, which
        // reads the initializers from its manifest meta-data.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // isEagerlyInitialized holds only for initializers found in the manifest meta-data, so
        // this proves the provider read them, not that a later explicit call ran them.
        assertTrue(initializer.isEagerlyInitialized(Timberinitializer::class.java))
        // initializeComponent hands back the cached result of the eager run instead of running
        // create again, and that result must be the HeartbeatStorage singleton itself.
        assertSame(common.HeartbeatStorage.instance, initializer.initializeComponent(Timberinitializer::class.java))
    }

    @Test
    fun falseSupplierIsAFunctionGivingFalse() {
        // Typing it as () -> Any? checks that the instance can be called as a Kotlin function, not
        // merely that it has a matching method.
        val supplier: () -> Any? = FalseSupplier.instance
        assertEquals(false, supplier())
    }

    @Test
    fun adEventListenerHandlesAdsAndBuildsExtractors() {
        val listener = AdEventListener.INSTANCE
        val ad = h6.zm0()
        listener.zza(ad)
        // One call must raise the object's handled count to exactly 1.
        assertEquals(1, ad.handled)
        listener.d()
        listener.e(b5.j_2(3, "No fill"))
        val extractors = listener.c(Uri.parse("https://example.com/v.mp4"), emptyMap<Any, Any>())
        assertEquals(listOf(h6.z2_2::class, h6.v1_2::class, h6.v2_2::class), extractors.map { it::class })
        // Every call must give new objects, also with null arguments, and so must f below.
        assertNotSame(extractors[0], listener.c(null, null)[0])
        assertNotSame(listener.f(), listener.f())
        // No ad SDK runs here: its flags read as off.
        assertEquals(false, listener.zza_5())
    }
}
