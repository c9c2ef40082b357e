package com.app.rewardreef.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.app.rewardreef.ui.activity.SplashActivity

/**
 * Registered at app start for ACTION_PACKAGE_ADDED (data scheme "package"): a package newly
 * installed while the app runs opens the splash with its name, which launches it. Updates of an
 * installed package (EXTRA_REPLACING) are not installs and are left alone.
 */
class PackageInstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent?.action != Intent.ACTION_PACKAGE_ADDED) return
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
        // For a "package:<name>" data URI the scheme-specific part is the package name.
        val packageName = intent.data?.schemeSpecificPart
        // A missing or empty name is ignored. This app's own package is skipped so that it never
        // opens its own splash.
        if (packageName.isNullOrEmpty() || packageName == context.packageName) return

        val splash = Intent(context, SplashActivity::class.java).apply {
            putExtra("from", PackageInstallReceiver::class.java.simpleName)
            putExtra("packageName", packageName)
            // Started from a receiver, outside any activity task
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(splash)
    }
}
