package app.request

import app.api.ApiService
import app.api.ApiService2
import app.interceptor.AppIdInterceptor
import app.interceptor.ServerInterceptor

import java.util.concurrent.TimeUnit

import k3.r_2

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import z2.x_2

/**
 * Acts as a lazy provider: each invoke() builds a new Retrofit client, so callers should cache the
 * result.
 */
class ApiClientFactory(
    val type: Int
) : () -> Any? {
    companion object {
        val DATA_API_PROVIDER = ApiClientFactory(0)
        val SERVER_API_PROVIDER = ApiClientFactory(1)
    }

    override fun invoke(): Any? {
        // Type 0 builds the data API; any other value builds the server API.
        return when (type) {
            0 -> {
                // No converter factory is added here, so ApiService can rely only on Retrofit's
                // built-in body types.
                Retrofit.Builder().apply {
                    baseUrl("https://reports.example")
                    client(OkHttpClient.Builder().apply {
                        retryOnConnectionFailure(true)
                        connectTimeout(30, TimeUnit.SECONDS)
                        readTimeout(30, TimeUnit.SECONDS)
                        writeTimeout(30, TimeUnit.SECONDS)
                        addInterceptor(AppIdInterceptor("YOUR_DATA_APP_ID"))
                    }.build())
                }.build().create(ApiService::class.java)
            }

            else -> {
                Retrofit.Builder().apply {
                    baseUrl("https://backend.example")
                    client(OkHttpClient.Builder().apply {
                        // Retries on connection failure, so a non-idempotent call may reach the
                        // server twice.
                        retryOnConnectionFailure(true)
                        connectTimeout(30, TimeUnit.SECONDS)
                        readTimeout(30, TimeUnit.SECONDS)
                        writeTimeout(30, TimeUnit.SECONDS)
                        addInterceptor(AppIdInterceptor("YOUR_SERVER_APP_ID"))
                        // Interceptors run in the order added: app id, then OUTER, then INNER.
                        addInterceptor(ServerInterceptor.OUTER)
                        addInterceptor(ServerInterceptor.INNER)
                    }.build())
                    // Registered before the second factory, so JSONObject bodies are handled here
                    // first.
                    addConverterFactory(JsonObjectConverterFactory())
                    addConverterFactory(A3.a_2(x_2(r_2(5))))
                }.build().create(ApiService2::class.java)
            }
        }
    }
}
