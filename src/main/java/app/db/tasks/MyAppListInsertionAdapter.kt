package app.db.tasks

import androidx.room.RoomDatabase
import app.model.MyApp

/**
 * The insert statement of table my_apps for a list of rows: each replaces the row of its key, so
 * it also writes back changed rows.
 */
class MyAppListInsertionAdapter(database: RoomDatabase) : MyAppInsertionAdapter(database) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `my_apps` (`pkg`,`of_id`,`reported`,`duration`,`install_time`) VALUES (?,?,?,?,?)"

    /**
     * Uses the inherited bind, so its columns match the single-row statement.
     */
    fun insertAll(apps: List<MyApp>) = insert(apps)
}
