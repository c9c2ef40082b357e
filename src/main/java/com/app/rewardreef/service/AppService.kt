/*
 * Runs a bound service that, when created, registers a low-importance channel and starts
 * ResidentNotificationJob on an IO coroutine. The job gets a tap intent that opens the splash
 * screen on the DISCOVER tab. Every client that binds receives the same AppServiceBinder.
 */
package com.app.rewardreef.service

import kotlinx.coroutines.Dispatchers
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.app.rewardreef.R
import com.app.rewardreef.ui.activity.SplashActivity
import app.core.AppServiceBinder
import app.flow.MainTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import resident.ResidentNotificationJob

class AppService : Service() {


    private val binder = AppServiceBinder()
    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * Returning false means onRebind is not called when clients bind again after all of them have
     * unbound.
     */
    override fun onUnbind(intent: Intent): Boolean {
        return false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreate() {
        super.onCreate()
        val id = ResidentNotificationJob.CHANNEL_ID
        // Low importance lets the resident notification appear without making a sound.
        val channel = NotificationChannel(id, id, NotificationManager.IMPORTANCE_LOW).apply {
            description = getString(R.string.app_service_channel_description)
            setShowBadge(false)
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        val contentIntent = Intent(this, SplashActivity::class.java).apply {
            putExtra("from", "ResidentNotification")
            putExtra("main_tab", MainTab.DISCOVER)
        }
        // Request code 0 differs from the 1 used by DailyAlarmReceiver, so each of the two tap
        // intents keeps its own extras.
        val pendingIntent = PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val createScope = CoroutineScope(Dispatchers.IO)

        // The job receives the service as its context, together with the manager that owns the
        // channel.
        createScope.launch(block = ResidentNotificationJob(this, pendingIntent, notificationManager))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
