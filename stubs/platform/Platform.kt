// Stand-in for the platform helpers: okhttp's own platform classes under the names the code uses
// (their companions give isAndroid, alpnProtocolNames and isSupported).
package platform

typealias Platform = okhttp3.internal.platform.Platform
typealias BouncyCastlePlatform = okhttp3.internal.platform.BouncyCastlePlatform

/** okhttp's ConscryptPlatform.isSupported. */
object ConscryptPlatform {
    // okhttp's Platform reads ConscryptPlatform's companion while it initialises: when
    // ConscryptPlatform is touched first, that companion is still null there. Platform goes first.
    val isSupported: Boolean
        get() = Platform.get().let { okhttp3.internal.platform.ConscryptPlatform.isSupported }
}
