package app.db.tasks

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.model.MyApp
import com.app.rewardreef.data.database.MyAppsDatabase

/**
 * The DAO of table my_apps (what Room generates as MyAppDao_Impl): its statements, and the
 * suspend calls that run them through [DatabaseTask] off the main thread.
 */
class MyAppDao(val database: MyAppsDatabase) {
    val insertionAdapter = MyAppInsertionAdapter(database)

    val listInsertionAdapter = MyAppListInsertionAdapter(database)

    /** Adds [app] unless a row with its package and offer id is already there. */
    suspend fun insert(app: MyApp) {
        // True runs the task inside a write transaction.
        CoroutinesRoom.execute(database, true, DatabaseTask(this, app, 0))
    }

    /** Every row of my_apps. */
    @Suppress("UNCHECKED_CAST")
    suspend fun load(): List<MyApp> {
        // No bind arguments; the query object goes to the task that runs it.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `my_apps`", 0)
        // The cast relies on the kind 2 task returning a list of rows.
        return CoroutinesRoom.execute(database, true, DatabaseTask(this, query, 2)) as List<MyApp>
    }
}
