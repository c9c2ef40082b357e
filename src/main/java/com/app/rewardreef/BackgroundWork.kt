package com.app.rewardreef

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.SystemClock
import app.attribution.AdvertisingIdLoader
import app.attribution.ComponentFactory
import app.attribution.ReferrerCallback
import app.attribution.UploadCoroutine.uploadReferrer
import app.dorsarix.util.PermissionCallback
import app.flow.ServiceStarter
import app.request.RequestRunner
import app.storage.PreferencesProvider
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.app.rewardreef.receiver.DailyAlarmReceiver
import com.appsflyer.AppsFlyerLib
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * What the app starts with the process (RewardReefContext.onCreate): the resident service, the
 * daily alarm, the install receiver, the attribution reports (AppsFlyer conversion status, install
 * referrer) and the advertising-id lookup, whose upload the main screen runs
 * (RewardTracker.reportGaId). A step that fails is reported and the others still run.
 */
internal object BackgroundWork {
    /** AppsFlyer dev key (the stand-in in stubs/ does not check it). */
    private const val APPSFLYER_DEV_KEY = "rewardreef"

    /**
     * Key of the AppsFlyer id in the default preferences file.
     */
    private const val PREF_APPSFLYER_ID = "user_appsflyer_id"

    /**
     * Read before each referrer read; once it is true, the referrer is neither read nor uploaded.
     */
    private const val PREF_REFERRER_REPORTED = "referrer_reported"

    /** The advertising-id lookup, started with the app (the offer links' {gaid} needs the id). */
    @Volatile
    var advertisingIdJob: Job? = null

    fun start(app: RewardReefContext) {
        // Each step runs in runStep, so one that throws is reported and the next still runs.
        runStep { ServiceStarter().run() }
        runStep { scheduleDailyAlarm(app) }
        runStep { registerInstallReceiver(app) }
        runStep { startAppsFlyer(app) }
        runStep { startInstallReferrer(app) }
        // Started last on the IO dispatcher, so the steps above do not wait for it. Unlike them,
        // it is not wrapped in runStep.
        advertisingIdJob = CoroutineScope(Dispatchers.IO).launch {
            AdvertisingIdLoader.loadAdvertisingId(app)
        }
    }

    /**
     * Catches Exception only; an Error still propagates out of start.
     */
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
        // Android 12 and later require a mutability flag on every PendingIntent.
        val flags = PendingIntent.FLAG_IMMUTABLE
        // FLAG_NO_CREATE returns null unless a matching PendingIntent exists. It must use the same
        // intent and request code as the alarm below, or each start would add an alarm.
        if (PendingIntent.getBroadcast(context, DailyAlarmReceiver.REQUEST_CODE, intent, flags or PendingIntent.FLAG_NO_CREATE) != null) {
            return
        }
        val alarm = PendingIntent.getBroadcast(context, DailyAlarmReceiver.REQUEST_CODE, intent, flags)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // ELAPSED_REALTIME does not wake the device; a due alarm fires at the next wake. First
        // firing: elapsedRealtime 1 000 ms gives 86 401 000 ms.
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
        // ACTION_PACKAGE_ADDED carries a package: URI; without this scheme the filter matches
        // nothing.
        val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply { addDataScheme("package") }
        // The flags overload and RECEIVER_EXPORTED exist only from API 33; older versions take the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A system broadcast, so the receiver is exported to the system
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    /**
     * Starts AppsFlyer with the conversion listener (conversion status to the server) and keeps
     * its id for the device registration.
     */
    fun startAppsFlyer(app: RewardReefContext) {
        val appsFlyer = AppsFlyerLib.getInstance()
        // The conversion listener's callbacks don't read the kind.
        appsFlyer.init(APPSFLYER_DEV_KEY, PermissionCallback(0, app), app)
        // Started only after init has set the key and listener.
        appsFlyer.start(app)
        // get("") is the default file; the id is written on every start, replacing the last one.
        PreferencesProvider.get("").preferences.edit()
            .putString(PREF_APPSFLYER_ID, appsFlyer.getAppsFlyerUID(app))
            .apply()
    }

    /**
     * Reads the install referrer from the Play Store and uploads it once (postReferrer);
     * ReferrerCallback(0) remembers it. Without the Play Store the client answers
     * SERVICE_UNAVAILABLE and nothing is sent.
     */
    fun startInstallReferrer(app: RewardReefContext) {
        val client = InstallReferrerClient.newBuilder(app).build()
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                try {
                    // Read inside try, so a failure here is reported and the connection still
                    // ends.
                    val reported = PreferencesProvider.get("").preferences.getBoolean(PREF_REFERRER_REPORTED, false)
                    // Any other response code, e.g. SERVICE_UNAVAILABLE or FEATURE_NOT_SUPPORTED,
                    // skips the upload.
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK && !reported) {
                        // Read while connected; the upload coroutine uses these details after
                        // endConnection below.
                        val details = client.installReferrer
                        RequestRunner.launchRequest(app) {
                            request = { details.uploadReferrer() }
                            // Only a successful upload reaches this setter; after an error a later
                            // start reads the referrer again.
                            onSuccess = ReferrerCallback.referrerReportedSetter
                        }
                    }
                } catch (e: Exception) {
                    // Reported only; the referrer is not retried in this process.
                    CrashReport.postCatchedException(e)
                } finally {
                    // Ends the connection on every path: after an upload, when skipped, and after
                    // a failure.
                    client.endConnection()
                }
            }

            // Nothing to do: the connection ends after its one read, and nothing reconnects.
            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }
}
