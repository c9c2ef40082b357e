// Stand-in for the runtime-permission library the app was built with (no registry here serves it).
package permissions

/**
 * Result of a permission request.
 */
interface PermissionResultCallback {
    /**
     * [permissions] were granted; [allGranted] when every requested permission was.
     */
    fun onGranted(permissions: ArrayList<String>, allGranted: Boolean)

    /**
     * [permissions] were refused; [doNotAskAgain] when Android will no longer ask for one of them.
     */
    fun onDenied(permissions: ArrayList<String>, doNotAskAgain: Boolean)
}
