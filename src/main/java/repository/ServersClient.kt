/*
 * Wraps three ServersService calls as flows, so callers can compose them with flow operators. Each
 * collection runs the request again. A non-2xx answer is emitted as an ordinary Response rather
 * than thrown.
 */
package repository

import api.ServersService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Each call is a cold flow of one response: the request runs when the flow is collected, and a
 * network failure is thrown into the flow, where the caller's catch turns it into an error.
 */
class ServersClient(private val service: ServersService) {
    fun premiumServers(): Flow<Response<ResponseBody>> = flow { emit(service.premiumServers()) }

    fun publicServers(): Flow<Response<ResponseBody>> = flow { emit(service.publicServers()) }

    fun clientInfo(): Flow<Response<ResponseBody>> = flow { emit(service.clientInfo()) }
}
