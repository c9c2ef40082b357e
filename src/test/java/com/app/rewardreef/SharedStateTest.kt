/*
 * Checks under Robolectric that the application the host builds from the manifest is the object
 * the app's singleton exposes, and that each shared store gives every reader what one writer put
 * in. Coins written through UserDataStore are read back along three separate paths. A boolean
 * written through one PreferencesProvider lookup is read through a second lookup. Permission
 * checks are shown to follow both the host's granted-permission list and the app-op mode it
 * reports for the app's own uid and package.
 */
package com.app.rewardreef

import android.Manifest
import android.app.AppOpsManager
import android.os.Process
import androidx.datastore.preferences.core.intPreferencesKey
import app.datastore.UserDataStore
import app.storage.PreferencesProvider
import datastore.CoinInfoDataStoreHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permissions.PermissionChecker
import permissions.PermissionUtils

/** The app the host creates from the manifest shares its state through one store of each kind. */
@RunWith(RobolectricTestRunner::class)
class SharedStateTest {
    /**
     * A custom getter, so each access evaluates RewardReefContext.instance anew rather than
     * caching it in the test instance.
     */
    private val app: RewardReefContext
        get() = RewardReefContext.instance

    @Test
    fun coinsSavedOnceAreWhatEveryReaderSees() = runBlocking {
        // Fails unless the singleton is the very object Robolectric created as the application, so
        // every store below is opened on that context.
        assertSame(RuntimeEnvironment.getApplication(), app)
        // Written as the server balance is (CoinBalanceSaver), read by the coin header, the
        // payout progress and the redeem cards.
        UserDataStore.dataStore(app).saveCoins(1250)

        // All three reads must return 1250: the helper's flow, the store's own reader and the raw
        // preferences entry under key "coins". If any reader used another key or another store,
        // its read would differ.
        assertEquals(1250, CoinInfoDataStoreHelper.getInstance(app).accumulatedCoin.first())
        assertEquals(1250, UserDataStore.dataStore(app).readCoins())
        assertEquals(1250, app.userInfoDataStore.data.first()[intPreferencesKey("coins")])
    }

    @Test
    fun preferenceFlagSetByOneCallerIsSeenByTheOther() {
        // The notification prompt's "don't ask again", as the permission callback writes it.
        PreferencesProvider.get("").preferences.edit()
            .putBoolean("post_notification_do_not_ask_again", true).apply()

        // SharedPreferences.apply() updates the in-memory map at once, so this read sees true
        // without waiting for the disk write.
        assertTrue(PreferencesProvider.get("").preferences.getBoolean("post_notification_do_not_ask_again", false))
    }

    @Test
    fun permissionGrantedInTheHostReadsAsGranted() {
        // isGranted takes a list, so each permission is wrapped on its own to check the runtime
        // permission and usage access separately.
        val notifications = PermissionUtils.asArrayList(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        val usageAccess = PermissionUtils.asArrayList(arrayOf(Manifest.permission.PACKAGE_USAGE_STATS))
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // Usage access is switched only through the app-op mode here, so MODE_IGNORED is set first
        // to start from a known denied state.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        assertFalse(PermissionChecker.isGranted(app, notifications))
        assertFalse(PermissionChecker.isGranted(app, usageAccess))

        // The notification permission is granted through the shadow application and usage access
        // through MODE_ALLOWED; both must change for the two checks below to pass.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)

        assertTrue(PermissionChecker.isGranted(app, notifications))
        assertTrue(PermissionChecker.isGranted(app, usageAccess))
    }
}
