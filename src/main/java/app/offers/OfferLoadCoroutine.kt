package app.offers

import app.db.tasks.AppConfig

/**
 * Simply delegates to the DAO's own load.
 */
suspend fun loadMyApps(dao: AppConfig) = dao.load()
