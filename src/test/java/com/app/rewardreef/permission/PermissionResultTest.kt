/*
 * Checks how MainActivity handles two permission answers under Robolectric. usageAccess sets the
 * GET_USAGE_STATS app-op mode for this uid and package, which is how the screen sees usage access.
 * mainScreen resets the backend, starts the activity, and idles the main looper so the requests
 * and dialogs it posts have run. One test feeds a denial to onRequestPermissionsResult and reads
 * the stored preference; the other takes the PermissionNeededDialog to the settings screen and
 * back with access granted.
 */
package com.app.rewardreef.permission

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import app.reward.dialog.PermissionNeededDialog
import app.storage.PreferencesProvider
import com.app.rewardreef.TestBackend
import com.app.rewardreef.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen's permission answers: notifications refused for good, usage access granted. */
@RunWith(RobolectricTestRunner::class)
class PermissionResultTest {

    private fun usageAccess(mode: Int) {
        val app = RuntimeEnvironment.getApplication()
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
    }

    private fun mainScreen(): MainActivity {
        TestBackend.reset()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun notificationRefusalIsKeptAndNotAskedAgain() {
        val activity = mainScreen()
        // The request the activity made at start; its code and permissions are echoed back below.
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in asked.requestedPermissions)

        // Every requested permission is answered DENIED, which must leave the do-not-ask-again
        // flag stored.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(PreferencesProvider.get("").preferences.getBoolean("post_notification_do_not_ask_again", false))
    }

    @Test
    fun usageAccessGrantUploadsTheAppsReportsAndClosesTheDialog() {
        // Access starts denied so that the screen shows its dialog.
        usageAccess(AppOpsManager.MODE_IGNORED)
        val activity = mainScreen()
        val dialog = activity.supportFragmentManager.findFragmentByTag("PermissionRequiredDialog") as PermissionNeededDialog
        val backend = TestBackend.server.state
        dialog.binding.tvGet.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        TestBackend.waitFor { backend.reports.any { it.optInt("action") == 8 } }
        // The settings screen is started for a result, so its answer comes back through
        // receiveResult below.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.action)

        // The user grants usage access there and comes back
        usageAccess(AppOpsManager.MODE_ALLOWED)
        // The result code is RESULT_CANCELED; the grant is visible only through the app-op set
        // just before.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        // The wait ends once the uploaded app list holds this package and a report with action 9
        // has arrived.
        TestBackend.waitFor { activity.packageName in backend.appList && backend.reports.any { it.optInt("action") == 9 } }
        assertFalse(dialog.isAdded)
    }
}
