package servers

import api.ServersService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.jsoup.Jsoup
import pk.farimarwat.speedtest.models.STProvider
import pk.farimarwat.speedtest.models.ServersResponse
import repository.ServersClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Implements the suspend function type (CoroutineScope) -> Unit, so an instance can itself be
 * passed as a coroutine block.
 */
class ListServersCoroutine(
    private val request: ServersRequest,
    private val callback: ServersRequest.Callback
) : suspend (CoroutineScope) -> Unit {
    /** Java callers pass a third, unused (decompiled continuation) argument. */
    constructor(request: ServersRequest, callback: ServersRequest.Callback, unused: Any?) : this(request, callback)

    /** Launched as a coroutine block (Java: launch(scope, null, 0, this, 3)): runs the request. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Nothing is kept between calls: each run builds a fresh pinner, HTTP client and Retrofit
     * instance before issuing any request.
     */
    suspend fun run() {
        // Certificate pins for the speedtest host
        val certificatePinner = CertificatePinner.Builder()
            .add("www.speedtest.net", "sha256/AwZuXoBD+efE/tN4oCYOJ3EY+PNbizd4riD5eAWG3tQ=")
            .add("www.speedtest.net", "sha256/FEzVOUp4dF3gI0ZVPRJhFbSJVXR+uQmMH65xhs1glH4=")
            .add("www.speedtest.net", "sha256/Y9mvm0exBk1JoQ57f9Vm28jKo5lFm/woKcVxrYxu80o=")
            .build()
        val okHttpClient = OkHttpClient.Builder()
            .certificatePinner(certificatePinner)
            .build()
        // Retrofit requires the base URL to end with a slash, so an override through the system
        // property must keep the trailing slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("speedtest.directory.url", "https://www.speedtest.net/"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(ServersService::class.java)
        val client = ServersClient(service)
        // Any type other than "premium" or "public" falls to the else branch, which repeats the
        // "public" path step for step.
        when (request.type) {
            "premium" -> {
                fun onError(t: Throwable) {
                    // If the throwable has no message, the callback receives the text "null",
                    // because toString is called on a null String?.
                    callback.onError(t.message.toString())
                }
                fun onSuccess(response: Response<ResponseBody>) {
                    if (response.isSuccessful){
                        val doc = Jsoup.parse(response.body()?.string())
                        // The Elements.attr calls below return the value from the first matching
                        // client element that has the attribute, or an empty string when none
                        // does.
                        val client = doc.select("client")
                        // In this branch the second field comes from providerName; the other
                        // branches pass isp twice.
                        val provider = STProvider(
                            client.attr("isp"), client.attr("providerName"),
                            client.attr("lat"),client.attr("lon")
                        )
                        val serversArray = doc.getElementsByTag("server")
                        // An empty server list is reported as an error instead of as an empty
                        // ServersResponse.
                        if (!serversArray.isEmpty()) {
                            val servers =
                                request.parseServers(serversArray, provider as STProvider)
                            callback.onServersLoaded(
                                ServersResponse(
                                    provider as STProvider,
                                    servers
                                )
                            )
                        } else {
                            callback.onError("No servers found")
                        }

                    }else{
                        callback.onError(response.message())
                    }

                }
                // catch only handles exceptions thrown upstream by the flow; an exception thrown
                // inside onSuccess or the callback during collect is not routed to onError.
                client.premiumServers()
                    .catch { e ->
                        onError(e)
                    }.collect { response ->
                        onSuccess(response)
                    }

            }
            "public" -> {
                // A local shared by the nested functions and the async block below; it is written
                // inside the async on the IO dispatcher, then overwritten with the awaited result.
                var providerDeferred : STProvider? = null
                fun onProviderError(t: Throwable){
                    // A failed client-info call leaves the provider null, and the server list is
                    // still requested.
                    providerDeferred = null
                }
                fun onProviderSuccess(response: Response<ResponseBody>){
                    if (response.isSuccessful){
                        val doc = Jsoup.parse(response.body()?.string())
                        val client = doc.select("client")
                        providerDeferred = STProvider(
                            client.attr("isp"), client.attr("isp"),
                            client.attr("lat"),client.attr("lon")
                        )
                    }else{
                        providerDeferred = null
                    }

                }
                // Loads the client's provider info before listing servers
                val deferredProvider : Deferred<STProvider?> = CoroutineScope(Dispatchers.IO).async {
                        // The async runs in a new CoroutineScope on Dispatchers.IO, separate from
                        // the scope passed to invoke.
                        client.clientInfo()
                            .catch { onProviderError(it) }.collect {
                                onProviderSuccess(it)
                            }
                        // The block yields whatever onProviderSuccess or onProviderError last
                        // stored, so a non-successful response produces null.
                        providerDeferred
                }
                fun onError(t: Throwable) {
                    callback.onError(t.message.toString())
                }
                fun onSuccess(response: Response<ResponseBody>) {
                    if (response.isSuccessful){
                        val doc = Jsoup.parse(response.body()?.string())
                        val client = doc.select("client")
                        val serversArray = doc.getElementsByTag("server")
                        if (!serversArray.isEmpty()) {
                            val servers =
                                request.parseServers(serversArray, providerDeferred)
                            callback.onServersLoaded(
                                ServersResponse(
                                    providerDeferred,
                                    servers
                                )
                            )
                        } else {
                            callback.onError("No servers found")
                        }

                    }else{
                        callback.onError(response.message())
                    }

                }
                // await suspends until the client-info flow finishes, so the public list is
                // requested only after the provider has been set or left null.
                providerDeferred = deferredProvider.await()
                client.publicServers()
                    .catch { e ->
                        onError(e)
                    }.collect { response ->
                        onSuccess(response)
                    }

            }
            else -> {
                // Same sequence as the "public" branch: resolve the provider first, then fetch and
                // parse the public servers.
                var providerDeferred : STProvider? = null
                fun onProviderError(t: Throwable){
                    providerDeferred = null
                }
                fun onProviderSuccess(response: Response<ResponseBody>){
                    if (response.isSuccessful){
                        val doc = Jsoup.parse(response.body()?.string())
                        val client = doc.select("client")
                        providerDeferred = STProvider(
                            client.attr("isp"),    //isp
                            client.attr("isp"),
                            client.attr("lat"),
                            client.attr("lon")
                        )
                    }else{
                        providerDeferred = null
                    }

                }
                // Loads the client's provider info before listing servers
                val deferredProvider : Deferred<STProvider?> = CoroutineScope(Dispatchers.IO).async {
                    // As in the "public" branch, this runs in its own IO-dispatched scope and
                    // returns the provider left by the callbacks.
                    client.clientInfo()
                        .catch { onProviderError(it) }.collect {
                            onProviderSuccess(it)
                        }
                    providerDeferred
                }
                fun onError(t: Throwable) {
                    callback.onError(t.message.toString())
                }
                fun onSuccess(response: Response<ResponseBody>) {
                    if (response.isSuccessful){
                        val doc = Jsoup.parse(response.body()?.string())
                        val client = doc.select("client")
                        val serversArray = doc.getElementsByTag("server")
                        if (!serversArray.isEmpty()) {
                            val servers =
                                request.parseServers(serversArray, providerDeferred)
                            callback.onServersLoaded(
                                ServersResponse(
                                    providerDeferred,
                                    servers
                                )
                            )
                        } else {
                            callback.onError("No servers found")
                        }

                    }else{
                        callback.onError(response.message())
                    }

                }
                // Awaiting before publicServers keeps the provider request and the server-list
                // request in sequence rather than overlapping.
                providerDeferred = deferredProvider.await()
                client.publicServers()
                    .catch { e ->
                        onError(e)
                    }.collect { response ->
                        onSuccess(response)
                    }
            }
        }
    }

}
