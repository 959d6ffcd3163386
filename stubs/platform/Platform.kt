// Stand-in for the platform helpers: okhttp's own platform classes under the names the code uses
// (their companions give isAndroid, alpnProtocolNames and isSupported).
package platform

typealias Platform = okhttp3.internal.platform.Platform
typealias BouncyCastlePlatform = okhttp3.internal.platform.BouncyCastlePlatform
typealias ConscryptPlatform = okhttp3.internal.platform.ConscryptPlatform
