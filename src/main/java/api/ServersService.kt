/*
 * Declares three suspend GET calls that each return the whole Retrofit Response, so a caller can
 * check the HTTP status before it reads the raw body.
 */
package api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

/**
 * The speed-test directory's three requests, relative to the Retrofit base url. The answers are XML,
 * read as raw bodies and parsed with Jsoup by ListServersCoroutine.
 */
interface ServersService {
    @GET("speedtest-servers-premium.php")
    suspend fun premiumServers(): Response<ResponseBody>

    @GET("speedtest-servers-public.php")
    suspend fun publicServers(): Response<ResponseBody>

    @GET("speedtest-config.php")
    suspend fun clientInfo(): Response<ResponseBody>
}
