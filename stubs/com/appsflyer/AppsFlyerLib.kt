// Stand-in for the AppsFlyer attribution SDK, which can't be had here: it keeps the events the app
// logs in a local list instead of sending them to AppsFlyer, and on start hands the conversion
// listener the data of an organic install.
package com.appsflyer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

class AppsFlyerLib private constructor() {
    /** The events logged so far, newest last: name and values. */
    val events = mutableListOf<Pair<String, Map<String, Any>?>>()

    @Volatile
    private var listener: AppsFlyerConversionListener? = null

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?) {
        synchronized(events) { events.add(eventName to eventValues) }
    }

    /** Keeps [conversionListener] for [start]; the dev key is not checked. */
    fun init(devKey: String, conversionListener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        listener = conversionListener
        return this
    }

    /** As the SDK does after its first launch call: conversion data to the listener, on the main thread. */
    fun start(context: Context) {
        val target = listener ?: return
        val data = mutableMapOf<String, Any?>(
            "af_status" to "Organic",
            "af_message" to "organic install",
            "is_first_launch" to true,
            "install_time" to System.currentTimeMillis().toString()
        )
        // Conversion data is posted on every start call, with is_first_launch always true, unlike
        // the SDK, which reports later launches as not first.
        Handler(Looper.getMainLooper()).post { target.onConversionDataSuccess(data) }
    }

    /** The install's AppsFlyer id: made once and kept in the stand-in's own preferences file. */
    fun getAppsFlyerUID(context: Context): String {
        val prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE)
        prefs.getString("AF_INSTALLATION", null)?.let { return it }
        val uid = "${System.currentTimeMillis()}-${UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE}"
        prefs.edit().putString("AF_INSTALLATION", uid).apply()
        return uid
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
