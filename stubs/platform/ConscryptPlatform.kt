// Stand-in for okhttp's ConscryptPlatform.isSupported, read through okhttp's Platform first.
package platform

import okhttp3.internal.platform.Platform

/** okhttp's ConscryptPlatform.isSupported. */
object ConscryptPlatform {
    // okhttp's Platform reads ConscryptPlatform's companion while it initialises: when
    // ConscryptPlatform is touched first, that companion is still null there. Platform goes first.
    val isSupported: Boolean
        get() = Platform.get().let { okhttp3.internal.platform.ConscryptPlatform.isSupported }
}
