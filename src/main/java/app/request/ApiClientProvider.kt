package app.request

import app.api.ServerApiService

/**
 * The one backend client, built on first use.
 */
object ApiClientProvider {
    /**
     * lazy is synchronized by default, so concurrent first calls still build only one client.
     */
    private val client by lazy { ApiClientFactory.SERVER_API_PROVIDER() as ServerApiService }

    fun apiService(): ServerApiService = client
}
