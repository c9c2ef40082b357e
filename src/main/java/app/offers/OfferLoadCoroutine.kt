package app.offers

import app.db.tasks.MyAppDao

/**
 * Simply delegates to the config's own load.
 */
suspend fun loadOffers(config: MyAppDao) = config.load()
