/*
 * Starts the app's background service unless it is already running or the settings disable it. It
 * checks the running-service list first and then starts the service through the global app
 * context.
 */
package app.flow;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.app.rewardreef.service.AppService;
import com.tencent.bugly.crashreport.CrashReport;

import config.AppSettings;

import app.context.AppContextHolder;

import java.util.Iterator;
import java.util.List;

public final class ServiceStarter implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        String serviceName = AppService.class.getName();
        // Nothing to do when the service is already running; a failed lookup still starts it
        try {
            ActivityManager activityManager = (ActivityManager) AppContextHolder.context().getSystemService(Context.ACTIVITY_SERVICE);
            // Integer.MAX_VALUE asks for every running service the system will report, and a null
            // or empty list counts as not running.
            List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
            if (runningServices != null && runningServices.size() != 0) {
                Iterator<ActivityManager.RunningServiceInfo> it = runningServices.iterator();
                while (it.hasNext()) {
                    // Compares fully qualified class names, so a service of another class with the
                    // same simple name does not match.
                    if (serviceName.equals(it.next().service.getClassName())) {
                        return;
                    }
                }
            }
        } catch (Exception e) {
        }
        if (!AppSettings.instance.serviceDisabled) {
            try {
                AppContextHolder.context().startService(new Intent(AppContextHolder.context(), AppService.class));
            } catch (Exception e) {
                // A failed start is printed and sent to the crash reporter instead of reaching the
                // caller.
                e.printStackTrace();
                CrashReport.postCatchedException(e);
            }
        }
    }
}
