package com.app.rewardreef

import android.app.Application
import app.attribution.DeviceInfoSupplier

/**
 * The Application the manifest names; holds the app-wide state that screens and requests share.
 */
class RewardReefContext : Application() {
    val deviceId: String by lazy { DeviceInfoSupplier(this, 0)() as String }

    val secondaryLazy: Lazy<Long> = lazy { DeviceInfoSupplier(this, 1)() as Long }

    val appVersionLazy: Lazy<String> = lazy { DeviceInfoSupplier(this, 2)() as String }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
    }

    /**
     * The "UserInfo" preferences store (coins, user id): the one store every reader and writer uses.
     */
    val userInfoDataStore: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
        get() = app.datastore.UserDataStore.getUserInfoDataStore2(this)

    companion object {
        @JvmField
        var INSTANCE: RewardReefContext? = null

        val instance: RewardReefContext
            @JvmName("instance") get() = INSTANCE!!

        @JvmStatic
        fun getInstance(): RewardReefContext = instance
    }
}
