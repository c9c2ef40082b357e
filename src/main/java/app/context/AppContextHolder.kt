package app.context

import android.content.pm.PackageManager
import app.offer.BanState
import com.app.rewardreef.RewardReefContext

/**
 * Hands the running Application to code that has no Context of its own.
 */
object AppContextHolder {
    @JvmStatic
    fun context(): RewardReefContext = RewardReefContext.instance

    @JvmStatic
    fun isAppInstalled(packageName: String): Boolean =
        try {
            // Flags 0 because only presence matters; a missing package throws
            // NameNotFoundException.
            context().packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /** The app's data side, as the dialogs reach it. */
    @JvmStatic
    fun appData(): AppData = AppData

    /** The banned notice was seen: the 403 flag goes back, so the next 403 shows it again. */
    @JvmStatic
    fun onBannedDialogDismissed() {
        BanState.banned.value = false
    }
}
