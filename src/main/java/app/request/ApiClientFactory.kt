/*
 * Builds a Retrofit service proxy each time invoke runs, and the integer type picks one of two
 * setups. Type 0 gives a DataApiService client whose OkHttp client adds only an app-id header
 * interceptor, and it uses Retrofit's built-in converters. Any other value gives a
 * ServerApiService client that runs app-id, recording and crypto interceptors. Its calls are made
 * through RequestOrder's call factory, and it converts JSONObject and Moshi bodies. The two
 * companion instances are the ready-made providers, and callers cast the Any? result to the
 * service type.
 */
package app.request

import app.api.DataApiService
import app.api.ServerApiService
import app.intercept.AppIdInterceptor
import app.intercept.LoggingInterceptor
import app.intercept.RequestOrder

import java.util.concurrent.TimeUnit

import com.squareup.moshi.Moshi

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Being a () -> Any? function, an instance can be passed wherever a zero-argument factory is
 * expected, and each call builds a new OkHttpClient and Retrofit instance.
 */
class ApiClientFactory(
    val type: Int
) : () -> Any? {
    companion object {
        val DATA_API_PROVIDER = ApiClientFactory(0)
        val SERVER_API_PROVIDER = ApiClientFactory(1)
    }

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // No converter factory is added here, so DataApiService can rely only on Retrofit's
                // built-in body types.
                Retrofit.Builder().apply {
                    // A JVM system property overrides the base URL when set; otherwise the literal
                    // default is used.
                    baseUrl(System.getProperty("rewardreef.dataUrl", "https://reports.example"))
                    client(OkHttpClient.Builder().apply {
                        retryOnConnectionFailure(true)
                        connectTimeout(30, TimeUnit.SECONDS)
                        readTimeout(30, TimeUnit.SECONDS)
                        writeTimeout(30, TimeUnit.SECONDS)
                        addInterceptor(AppIdInterceptor("YOUR_DATA_APP_ID"))
                    }.build())
                }.build().create(DataApiService::class.java)
            }

            else -> {
                Retrofit.Builder().apply {
                    baseUrl(System.getProperty("rewardreef.backendUrl", "https://backend.example"))
                    // Calls are created by the factory RequestOrder returns around the built
                    // client, not by the client itself.
                    callFactory(RequestOrder.callFactory(OkHttpClient.Builder().apply {
                        retryOnConnectionFailure(true)
                        connectTimeout(30, TimeUnit.SECONDS)
                        readTimeout(30, TimeUnit.SECONDS)
                        writeTimeout(30, TimeUnit.SECONDS)
                        addInterceptor(AppIdInterceptor("YOUR_SERVER_APP_ID"))
                        // Interceptors run in the order added: app id, then the recorder (so it sees
                        // the plain request and the decoded response), then the crypto one.
                        addInterceptor(LoggingInterceptor.RECORDING_INTERCEPTOR)
                        addInterceptor(LoggingInterceptor.CRYPTO_INTERCEPTOR)
                    }.build()))
                    // Retrofit asks converter factories in the order added, so JSONObject bodies
                    // are claimed first and every other type falls through to Moshi.
                    addConverterFactory(JsonObjectConverterFactory())
                    addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                }.build().create(ServerApiService::class.java)
            }
        }
    }
}
