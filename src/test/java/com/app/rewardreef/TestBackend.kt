package com.app.rewardreef

import android.os.Looper
import android.provider.Settings
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer

/** The backend stand-in for the tests: one per JVM, both base URLs pointed at it. */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer().also {
            // On the port the build set both base URLs to (pom, surefire), or else any free one
            val wanted = System.getProperty("rewardreef.testPort")?.toIntOrNull() ?: 0
            // If the wanted port is taken, any free port is used instead.
            try {
                it.start(wanted)
            } catch (e: java.io.IOException) {
                it.start()
            }
            // Set after start, so both URLs carry the port actually bound.
            System.setProperty("rewardreef.backendUrl", it.baseUrl)
            System.setProperty("rewardreef.dataUrl", it.baseUrl)
        }
    }

    /** A fresh server state and an app that has a device id, as a phone has. */
    fun reset(): BackendServer {
        server.state.reset()
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        return server
    }

    /** Waits up to 10 s for [check], running the main looper's due work meanwhile and once after. */
    fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            // Checked before idling, so a check that never passes fails after about 10 s.
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            // Lets the server threads run between polls.
            Thread.sleep(20)
        }
        // Idles once more, so work started by the last check has run before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
