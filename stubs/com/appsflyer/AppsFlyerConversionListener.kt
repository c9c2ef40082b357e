// Stand-in for the AppsFlyer attribution SDK (see AppsFlyerLib.kt): the listener the app hands to
// init, with the four callbacks the SDK calls.
package com.appsflyer

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(data: MutableMap<String, Any?>?)

    fun onConversionDataFail(error: String?)

    fun onAppOpenAttribution(data: MutableMap<String, String>?)

    fun onAttributionFailure(error: String?)
}
