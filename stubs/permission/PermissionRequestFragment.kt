// Stand-in for the runtime-permission library the app was built with (no registry here serves it).
package permission

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import permissions.PermissionChecker
import permissions.PermissionResultCallback

/**
 * Headless fragment that runs one request: usage access through its settings screen, then the
 * runtime permissions through Android's dialog; it removes itself when it has reported.
 */
internal class PermissionRequestFragment : Fragment() {
    var requested: ArrayList<String> = ArrayList()
    var callback: PermissionResultCallback? = null

    private val runtimeRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { report() }

    private val settingsRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { askRuntime() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system after the request was lost: nothing to report to.
        if (callback == null) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        val context = requireContext()
        if (requested.any { PermissionChecker.isSpecial(it) && !PermissionChecker.isGranted(context, it) }) {
            try {
                settingsRequest.launch(usageAccessIntent(context))
            } catch (e: ActivityNotFoundException) {
                askRuntime()
            }
        } else {
            askRuntime()
        }
    }

    private fun askRuntime() {
        val context = requireContext()
        val missing = requested.filter { !PermissionChecker.isSpecial(it) && !PermissionChecker.isGranted(context, it) }
        if (missing.isEmpty()) {
            report()
        } else {
            runtimeRequest.launch(missing.toTypedArray())
        }
    }

    private fun report() {
        val context = requireContext()
        val granted = ArrayList(requested.filter { PermissionChecker.isGranted(context, it) })
        val denied = ArrayList(requested.filter { it !in granted })
        // A refused runtime permission Android gives no rationale for is not asked again.
        val doNotAskAgain = denied.any { !PermissionChecker.isSpecial(it) && !shouldShowRequestPermissionRationale(it) }
        val callback = callback
        this.callback = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        if (granted.isNotEmpty()) {
            callback?.onGranted(granted, denied.isEmpty())
        }
        if (denied.isNotEmpty()) {
            callback?.onDenied(denied, doNotAskAgain)
        }
    }

    private fun usageAccessIntent(context: Context): Intent {
        val forApp = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, Uri.parse("package:" + context.packageName))
        return if (forApp.resolveActivity(context.packageManager) != null) forApp else Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
    }

    companion object {
        const val TAG = "PermissionRequestFragment"
    }
}
