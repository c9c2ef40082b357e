package com.app.rewardreef.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import app.dorsarix.util.PermissionCallback
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.tasks.MyAppDao

/**
 * What Room generates for [MyAppsDatabase] (Room.databaseBuilder loads it by this name): the
 * schema of table my_apps, its creation and check when the file is opened, and the DAO.
 */
@Suppress("ClassName")
class MyAppsDatabase_Impl : MyAppsDatabase() {
    private val dao by lazy { MyAppDao(this) }

    override fun myAppDao(): MyAppDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The same hash serves as both identity and legacy hash. RoomOpenHelper compares it with
        // the hash saved in the file and refuses to open the file on a mismatch.
        val callback = RoomOpenHelper(config, Schema(), IDENTITY_HASH, IDENTITY_HASH)
        val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(helperConfig)
    }

    /**
     * There are no shadow tables or views; only my_apps is tracked for change notifications.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), TABLE)

    override fun clearAllTables() {
        // The delete runs in a transaction, so a failure leaves every row in place.
        runInTransaction { openHelper.writableDatabase.execSQL("DELETE FROM `my_apps`") }
    }

    /** Creates, drops and checks table my_apps for [RoomOpenHelper]. */
    private inner class Schema : RoomOpenHelper.Delegate(VERSION) {
        override fun createAllTables(database: SupportSQLiteDatabase) {
            // The pair (pkg, of_id) is the key: one row per package per offer. A second insert of
            // the same pair conflicts.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `my_apps` (`pkg` TEXT NOT NULL, `of_id` INTEGER NOT NULL, " +
                    "`reported` INTEGER NOT NULL, `duration` INTEGER NOT NULL, " +
                    "`install_time` INTEGER NOT NULL, PRIMARY KEY(`pkg`, `of_id`))"
            )
        }

        override fun dropAllTables(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE IF EXISTS `my_apps`")
        }

        override fun onCreate(database: SupportSQLiteDatabase) {
        }

        @Suppress("DEPRECATION")
        override fun onOpen(database: SupportSQLiteDatabase) {
            // Set before the invalidation tracker starts, so the tracker works on this open
            // connection.
            mDatabase = database
            internalInitInvalidationTracker(database)
        }

        override fun onValidateSchema(database: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
            PermissionCallback.validateMyAppsSchema(database)
    }

    private companion object {
        /**
         * Raising VERSION without a migration makes Room fail when it opens an existing file.
         */
        const val VERSION = 1
        const val TABLE = "my_apps"
        const val IDENTITY_HASH = "my_apps:pkg,of_id,reported,duration,install_time"
    }
}
