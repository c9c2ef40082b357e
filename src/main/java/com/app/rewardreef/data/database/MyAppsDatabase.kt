package com.app.rewardreef.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.tasks.MyAppDao
import app.offers.UsageStatsSync

/**
 * The app's local Room database of the offers opened through the app (table my_apps).
 */
abstract class MyAppsDatabase : RoomDatabase() {
    abstract fun myAppDao(): MyAppDao

    /**
     * Brings the table up to date: its offers' play time is read and what is not reported yet is
     * uploaded, then the rewards reload (the my-apps tab's data).
     */
    fun refresh() {
        UsageStatsSync.startSync()
    }

    companion object {
        /**
         * This is the file name in the app's databases directory. Renaming it opens a new, empty
         * database.
         */
        private const val NAME = "my_apps.db"

        @Volatile
        private var instance: MyAppsDatabase? = null

        /** The one database of the app, built on first use. */
        @JvmStatic
        fun getInstance(context: Context): MyAppsDatabase =
            instance ?: synchronized(this) {
                // The second check inside the lock means two threads racing on first use still
                // build only one database. The application context keeps an Activity from being
                // held.
                instance ?: Room.databaseBuilder(context.applicationContext, MyAppsDatabase::class.java, NAME)
                    .build()
                    .also { instance = it }
            }
    }
}
