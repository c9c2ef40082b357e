package app.database

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow as columnIndexOrThrow
import java.util.concurrent.Callable

/**
 * Room's helpers for the hand-written DAO of table my_apps.
 */
object DatabaseUtils {
    /**
     * Runs [callable] off the caller's thread, on the database's transaction executor, as Room's
     * generated suspend DAO methods do.
     */
    suspend fun <R> execute(db: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, true, callable)

    /** The index of column [name] in [cursor]; throws when the query has no such column. */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int =
        columnIndexOrThrow(cursor, name)
}
