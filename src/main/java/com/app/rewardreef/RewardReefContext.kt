package com.app.rewardreef

import android.app.ActivityManager
import android.app.Application
import app.attribution.DeviceInfoSupplier
import app.offer.RewardTracker
import app.storage.PreferencesProvider
import com.app.rewardreef.data.database.MyAppsDatabase
import java.util.UUID

/**
 * The Application the manifest names; holds the app-wide state that screens and requests share.
 */
class RewardReefContext : Application() {
    /**
     * Read once on first use and kept for the process. The supplier's result is cast, so a value
     * of another type throws ClassCastException here.
     */
    val deviceId: String by lazy { DeviceInfoSupplier(this, 0)() as String }

    /**
     * Exposed as the Lazy itself, so callers can check isInitialized before they force the read.
     */
    val versionCodeLazy: Lazy<Long> = lazy { DeviceInfoSupplier(this, 1)() as Long }

    val appVersionLazy: Lazy<String> = lazy { DeviceInfoSupplier(this, 2)() as String }

    /** Set once the server accepted this device's registration. */
    var isAuthorized = false

    /** Set once the app has started up. */
    var isReady = false

    private val tracker by lazy { RewardTracker(this) }

    fun rewardTracker(): RewardTracker = tracker

    /** The app's local Room database (table my_apps). */
    fun getDatabase(): MyAppsDatabase = MyAppsDatabase.getInstance(this)

    override fun onCreate() {
        super.onCreate()
        // INSTANCE is set before BackgroundWork.start, so work started there can already reach
        // instance. Reading instance before onCreate throws NullPointerException.
        INSTANCE = this
        BackgroundWork.start(this)
        isReady = true
    }

    // ---- background and attribution (BackgroundWork) ----

    /** The advertising id (AdvertisingIdLoader writes it, GaidPollingTask reads it), "" until found. */
    @Volatile
    var advertisingId: String = ""

    /**
     * A random user id made on the first call and kept in the preferences: the settings avatar's
     * seed and the id support mail carries.
     */
    fun generateRandomUser(): String {
        val prefs = PreferencesProvider.get("").preferences
        // A stored id wins, so every call returns the same value until the app's data is cleared.
        prefs.getString("random_user", null)?.let { return it }
        // A random UUID without dashes is 32 hex digits, and the first 16 are kept.
        val user = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
        prefs.edit().putString("random_user", user).apply()
        return user
    }

    // ---- end of background and attribution ----

    /**
     * The "UserInfo" preferences store (coins, user id): the one store every reader and writer uses.
     */
    val userInfoDataStore: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
        get() = app.datastore.UserDataStore.getUserInfoDataStore(this)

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
            // The flag is reset first, so it is false even when no wipe follows.
            instance.isAuthorized = false
            if (userData) {
                (instance.getSystemService(ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
            }
        }
    }
}
