/*
 * Does the work behind MyAppDao calls as a Callable, switching on kind. The two write kinds take
 * the writable database, open a transaction, run an insertion adapter, mark success and end the
 * transaction in finally. The read kind runs a prepared query and maps each cursor row to a MyApp.
 * arg must have the type that its kind casts to.
 */
package app.db.tasks

import app.model.MyApp
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import java.util.ArrayList
import java.util.concurrent.Callable

// Runs one database operation for [owner]: 0 inserts one app in a transaction,
// 1 inserts a list of apps in a transaction, anything else reads the apps
// returned by a query.
class DatabaseTask(val owner: MyAppDao, val arg: Any?, val kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val database = owner.database
                // Throws when called on the main thread, so this task must be submitted from a
                // background executor.
                database.assertNotMainThread()
                val db = database.openHelper.writableDatabase
                // With write-ahead logging, a non-exclusive transaction lets readers go on during
                // this write; otherwise a plain transaction is opened.
                if (db.isWriteAheadLoggingEnabled) {
                    db.beginTransactionNonExclusive()
                } else {
                    db.beginTransaction()
                }
                try {
                    owner.insertionAdapter.insert(arg as MyApp)
                    // This is marked only after the insert returns. If the insert throws,
                    // endTransaction runs without the mark and the write is rolled back.
                    database.openHelper.writableDatabase.setTransactionSuccessful()
                    return Unit
                } finally {
                    database.endTransaction()
                }
            }
            1 -> {
                val database = owner.database
                database.assertNotMainThread()
                val db = database.openHelper.writableDatabase
                if (db.isWriteAheadLoggingEnabled) {
                    db.beginTransactionNonExclusive()
                } else {
                    db.beginTransaction()
                }
                try {
                    // All elements go in one transaction, so a failure on any element rolls back
                    // the whole list.
                    owner.listInsertionAdapter.insertAll(arg as List<MyApp>)
                    database.openHelper.writableDatabase.setTransactionSuccessful()
                    return Unit
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                val db = owner.database
                val query = arg as RoomSQLiteQuery
                val cursor = db.query(query, null)
                return try {
                    // Indexes are looked up once, by name, before the loop. A missing column
                    // throws before any row is read.
                    val pkgIndex =
                        getColumnIndexOrThrow(
                            cursor,
                            "pkg",
                        )
                    val offerIdIndex =
                        getColumnIndexOrThrow(
                            cursor,
                            "of_id",
                        )
                    val reportedIndex =
                        getColumnIndexOrThrow(
                            cursor,
                            "reported",
                        )
                    val durationIndex =
                        getColumnIndexOrThrow(
                            cursor,
                            "duration",
                        )
                    val installTimeIndex =
                        getColumnIndexOrThrow(
                            cursor,
                            "install_time",
                        )
                    // Capacity is set to the row count. An empty result yields an empty list, not
                    // null.
                    val apps = ArrayList<MyApp>(cursor.count)

                    while (cursor.moveToNext()) {
                        val pkg = cursor.getString(pkgIndex)
                        val offerId = cursor.getLong(offerIdIndex)
                        // The flag is stored as an integer, and any nonzero value reads as true.
                        val reported = cursor.getInt(reportedIndex) != 0
                        val duration = cursor.getLong(durationIndex)
                        val installTime = cursor.getLong(installTimeIndex)
                        apps.add(
                            MyApp(
                                pkg,
                                offerId,
                                reported,
                                duration,
                                installTime,
                            ),
                        )
                    }
                    apps
                } finally {
                    // Runs even when mapping throws, so the cursor is closed and the query
                    // released on failure as well.
                    cursor.close()
                    query.release()
                }
            }
        }
    }
}
