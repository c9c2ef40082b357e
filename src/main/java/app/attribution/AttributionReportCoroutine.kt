/*
 * Builds JSON bodies and posts them through the shared API service: one call reports whether the
 * install is organic, the other sends device details. Both suspend and return the service's
 * untyped response, and any exception from the call reaches the caller.
 */
package app.attribution

import android.os.LocaleList
import app.request.ApiClientProvider
import app.storage.PreferencesProvider
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

internal object AttributionReportCoroutine {
    suspend fun reportOrganic(isOrganic: Boolean): Any? {
        val body = JSONObject().apply { put("isAFOrganic", isOrganic) }
        return ApiClientProvider.apiService().postOrganic(body)
    }


    suspend fun reportDeviceInfo(isVpn: Boolean): Any? {
        val body =
            JSONObject().apply {
                // A missing stored id is sent as an empty string rather than being left out.
                put(
                    "appsFlyerId",
                    PreferencesProvider.get("").preferences.getString("user_appsflyer_id", ""),
                )
                put("check", false)
                put("vpnStatus", if (isVpn) 1 else 0)
                put(
                    "language",
                    JSONArray().apply {
                        // Every locale in the user's preference list adds its language code in
                        // list order, so en-US and en-GB give "en" twice.
                        val langs = LocaleList.getDefault()
                        for (i in 0 until langs.size()) {
                            put(langs[i].language)
                        }
                    },
                )
                put("country", Locale.getDefault().country)
            }
        return ApiClientProvider.apiService().postDeviceInfo(body)
    }

}
