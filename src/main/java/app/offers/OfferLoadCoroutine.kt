package app.offers

import app.db.tasks.AppConfig

/**
 * Simply delegates to the config's own load.
 */
suspend fun loadOffers(config: AppConfig) = config.load()
