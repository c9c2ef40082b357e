package com.app.rewardreef.data.database

import androidx.room.RoomDatabase

/**
 * The app's local Room database of the offers opened through the app (table my_apps).
 */
abstract class MyAppsDatabase : RoomDatabase()
