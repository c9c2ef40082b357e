package com.app.rewardreef

import android.app.ActivityManager
import android.app.Application
import app.attribution.DeviceInfoSupplier
import app.offer.RewardTracker

/**
 * The Application the manifest names; holds the app-wide state that screens and requests share.
 */
class RewardReefContext : Application() {
    val deviceId: String by lazy { DeviceInfoSupplier(this, 0)() as String }

    val secondaryLazy: Lazy<Long> = lazy { DeviceInfoSupplier(this, 1)() as Long }

    val appVersionLazy: Lazy<String> = lazy { DeviceInfoSupplier(this, 2)() as String }

    /** Set once the server accepted this device's registration; read as [isNetworkValid]. */
    var isAuthorized = false

    val isNetworkValid: Boolean
        get() = isAuthorized

    /** Set once the app has started up. */
    var isReady = false

    private val tracker by lazy { RewardTracker(this) }

    fun rewardTracker(): RewardTracker = tracker

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        isReady = true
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

        /** Forgets the registration; with [userData] the app's stored data is wiped too. */
        @JvmStatic
        fun clear(userData: Boolean) {
            instance.isAuthorized = false
            if (userData) {
                (instance.getSystemService(ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
            }
        }
    }
}
