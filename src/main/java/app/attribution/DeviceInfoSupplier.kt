/*
 * Reads one device or package value per call, chosen by mode: 0 gives the ANDROID_ID setting, 1
 * the app's long version code, and any other mode the version name. Every package lookup queries
 * the app's own package name.
 */
package app.attribution

import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.app.rewardreef.RewardReefContext

class DeviceInfoSupplier(
    private val context: RewardReefContext,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (mode) {
            0 ->
                Settings.System.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID,
                )
            1 -> {
                // Only longVersionCode is read, so the signing-certificate flag has no effect on
                // the result.
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES,
                ).longVersionCode
            }
            else ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the flags come from PackageFlags. Older releases pass the
                    // deprecated GET_SIGNATURES flag, which is why the other branch carries the
                    // suppression.
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageFlags.flagsForApi33(),
                    ).versionName
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_SIGNATURES,
                    ).versionName
                }
        }
}
