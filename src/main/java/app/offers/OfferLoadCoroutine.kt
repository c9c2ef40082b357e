package app.offers

import app.db.tasks.MyAppDao

/**
 * Simply delegates to the DAO's own load.
 */
suspend fun loadMyApps(dao: MyAppDao) = dao.load()
