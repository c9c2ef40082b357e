package app.attribution

import android.content.pm.PackageManager

/**
 * GET_SIGNING_CERTIFICATES is an int flag, widened to the long PackageInfoFlags takes.
 */
object PackageFlags {
    /**
     * The flags DeviceInfoSupplier reads the package info with on API 33 and later.
     */
    fun flagsForApi33(): PackageManager.PackageInfoFlags =
        PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
}
