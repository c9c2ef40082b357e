package app.request

import app.api.ApiService2

/**
 * The one backend client, built on first use.
 */
object ApiClientProvider {
    private val client by lazy { ApiClientFactory.SERVER_API_PROVIDER() as ApiService2 }

    fun apiService(): ApiService2 = client

    fun getInstance(): ApiService2 = client
}
