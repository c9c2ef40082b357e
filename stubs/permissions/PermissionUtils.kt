// Stand-in for the runtime-permission library the app was built with (no registry here serves it).
package permissions

/**
 * List helpers for permission names.
 */
object PermissionUtils {
    @JvmStatic
    fun containsPermission(permissions: List<String>, permission: String): Boolean =
        permissions.contains(permission)

    @JvmStatic
    fun <T> asArrayList(array: Array<T>): ArrayList<T> = arrayListOf(*array)
}
