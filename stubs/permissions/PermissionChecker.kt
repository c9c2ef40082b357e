// Stand-in for the runtime-permission library the app was built with (no registry here serves it).
package permissions

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Reads whether permissions are granted: runtime ones from the package manager, usage access from
 * [AppOpsManager].
 */
object PermissionChecker {

    /**
     * True when every one of [permissions] is granted.
     */
    @JvmStatic
    fun isGranted(context: Context, permissions: List<String>): Boolean =
        permissions.all { isGranted(context, it) }

    internal fun isGranted(context: Context, permission: String): Boolean = when {
        permission == Manifest.permission.PACKAGE_USAGE_STATS -> hasUsageAccess(context)
        // Before Android 13 notifications need no runtime permission, only to be switched on.
        permission == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ->
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        else -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Usage access is granted in the settings screen, which sets the app's GET_USAGE_STATS op.
     */
    internal fun isSpecial(permission: String): Boolean = permission == Manifest.permission.PACKAGE_USAGE_STATS

    private fun hasUsageAccess(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        } else {
            @Suppress("DEPRECATION")
            appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        }
        // The default mode leaves the decision to the permission itself.
        return if (mode == AppOpsManager.MODE_DEFAULT) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.PACKAGE_USAGE_STATS) ==
                PackageManager.PERMISSION_GRANTED
        } else {
            mode == AppOpsManager.MODE_ALLOWED
        }
    }
}
