package com.app.rewardreef

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.SystemClock
import app.attribution.ComponentFactory
import app.flow.ServiceStarter
import com.app.rewardreef.receiver.DailyAlarmReceiver
import com.tencent.bugly.crashreport.CrashReport

/**
 * What the app starts with the process (RewardReefContext.onCreate): the resident service, the
 * daily alarm and the install receiver. A step that fails is reported and the others still run.
 */
internal object BackgroundWork {

    fun start(app: RewardReefContext) {
        runStep { ServiceStarter().run() }
        runStep { scheduleDailyAlarm(app) }
        runStep { registerInstallReceiver(app) }
    }

    private inline fun runStep(step: () -> Unit) {
        try {
            step()
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
        }
    }

    /**
     * An inexact daily alarm to DailyAlarmReceiver, first a day from now; kept when one is
     * already set, so each start does not push it back.
     */
    fun scheduleDailyAlarm(context: Context) {
        val intent = Intent(context, DailyAlarmReceiver::class.java)
        val flags = PendingIntent.FLAG_IMMUTABLE
        if (PendingIntent.getBroadcast(context, DailyAlarmReceiver.REQUEST_CODE, intent, flags or PendingIntent.FLAG_NO_CREATE) != null) {
            return
        }
        val alarm = PendingIntent.getBroadcast(context, DailyAlarmReceiver.REQUEST_CODE, intent, flags)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_DAY,
            AlarmManager.INTERVAL_DAY,
            alarm
        )
    }

    /** PackageInstallReceiver for ACTION_PACKAGE_ADDED, while the process lives. */
    fun registerInstallReceiver(context: Context) {
        val receiver = ComponentFactory.receiverFactory() as BroadcastReceiver
        val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply { addDataScheme("package") }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A system broadcast, so the receiver is exported to the system
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }
}
