package app.db.tasks

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.MyApp

/**
 * The insert statement of table my_apps for one row: a row whose key (pkg, of_id) is already
 * there is kept as it is.
 */
open class MyAppInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<MyApp>(database) {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `my_apps` (`pkg`,`of_id`,`reported`,`duration`,`install_time`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement?, entity: MyApp) {
        // Indexes start at 1 and follow the column order of the query.
        statement!!.bindString(1, entity.packageName)
        statement.bindLong(2, entity.offerId)
        // SQLite has no boolean type, so reported is stored as 1 or 0.
        statement.bindLong(3, if (entity.reported) 1L else 0L)
        statement.bindLong(4, entity.duration)
        statement.bindLong(5, entity.installTime)
    }
}
