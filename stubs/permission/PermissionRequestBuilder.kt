// Stand-in for the runtime-permission library the app was built with (no registry here serves it).
package permission

import androidx.fragment.app.FragmentActivity
import permissions.PermissionChecker
import permissions.PermissionResultCallback

/**
 * A permission request from [activity]: add the names to [permissions], then [request].
 */
class PermissionRequestBuilder(private val activity: FragmentActivity?) {
    val permissions: ArrayList<String> = ArrayList()

    /** The same request, its outcome given as (all granted, granted, denied). */
    fun request(callback: (Boolean, List<String>, List<String>) -> Unit) = request(object : PermissionResultCallback {
        override fun onGranted(permissions: ArrayList<String>, allGranted: Boolean) = callback(allGranted, permissions, emptyList())

        override fun onDenied(permissions: ArrayList<String>, doNotAskAgain: Boolean) = callback(false, emptyList(), permissions)
    })

    /**
     * Asks Android for the [permissions] not granted yet and reports the outcome to [callback];
     * when all are granted already it reports at once. Without an activity nothing is asked.
     */
    fun request(callback: PermissionResultCallback) {
        val host = activity ?: return
        val requested = ArrayList(permissions.distinct())
        if (PermissionChecker.isGranted(host, requested)) {
            callback.onGranted(requested, true)
            return
        }
        val fragment = PermissionRequestFragment()
        fragment.requested = requested
        fragment.callback = callback
        host.supportFragmentManager.beginTransaction()
            .add(fragment, PermissionRequestFragment.TAG)
            .commitAllowingStateLoss()
    }
}
