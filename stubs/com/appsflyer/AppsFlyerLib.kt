// Stand-in for the AppsFlyer attribution SDK, which can't be had here: it keeps the events the app
// logs in a local list instead of sending them to AppsFlyer.
package com.appsflyer

import android.content.Context

class AppsFlyerLib private constructor() {
    /** The events logged so far, newest last: name and values. */
    val events = mutableListOf<Pair<String, Map<String, Any>?>>()

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?) {
        synchronized(events) { events.add(eventName to eventValues) }
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
