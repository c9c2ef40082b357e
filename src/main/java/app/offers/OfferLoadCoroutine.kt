package app.offers

import app.config.AppConfig

/**
 * Simply delegates to the config's own load.
 */
suspend fun loadOffers(config: AppConfig) = config.load()
