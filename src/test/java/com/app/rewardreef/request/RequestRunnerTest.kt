/*
 * Sends requests through RequestRunner, the real API client and the crypto interceptor to the test
 * backend, and checks how each outcome is handled. register() runs postDeviceInfo with an optional
 * forced HTTP code and blocks until onEnd, returning what onError received, so the tests can
 * compare codes, toasts and the BanState flag. One test encrypts a body with
 * LoggingInterceptor.CRYPTO_INTERCEPTOR and decrypts it with AesKeys.secretKey to compare it with
 * the plain JSON. Another sends an event through DataReporter and checks that it reaches the
 * backend and AppsFlyerLib's recorded events.
 */
package com.app.rewardreef.request

import android.os.Looper
import android.util.Base64
import app.crypto.AesKeys
import app.intercept.LoggingInterceptor
import app.offer.BanState
import app.offer.RewardTracker
import app.request.ApiClientProvider
import app.request.EmptyState
import app.request.RequestRunner
import app.request.DataReporter
import app.request.Success
import com.app.rewardreef.R
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.TestBackend
import com.app.rewardreef.TestBackend.waitFor
import com.app.rewardreef.base.BaseResp
import com.appsflyer.AppsFlyerLib
import javax.crypto.Cipher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.Paths

/** Requests go through RequestRunner and the real clients to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RequestRunnerTest {
    private val app get() = RuntimeEnvironment.getApplication() as RewardReefContext
    private val server get() = TestBackend.server

    @Before
    fun setUp() {
        TestBackend.reset()
    }


    @Test
    fun successLandsInItsFlow() {
        // Grants 120 coins so the loaded balance differs from the seed value.
        server.state.grantCoins(120)
        RewardTracker.balanceState.value = EmptyState
        RewardTracker(app).loadBalance()
        // first suspends until the flow holds Success; withTimeout fails the test after 10 s.
        val state = runBlocking { withTimeout(10_000) { RewardTracker.balanceState.first { it is Success } } }
        assertEquals(server.state.balance, (state as Success).value)
    }

    /** Runs the device registration with the server answering [code]; returns the error given to onError. */
    private fun register(code: Int?): BaseResp<*>? {
        // A null code leaves forcedCodes as it is, so a code forced earlier still applies.
        code?.let { server.state.forcedCodes[Paths.DEVICE_INFO] = it }
        var error: BaseResp<*>? = null
        // done is set by onEnd, and waitFor polls it, so the caller returns only after the request
        // has ended.
        var done = false
        RequestRunner.launchRequest(app) {
            request { ApiClientProvider.apiService().postDeviceInfo(JSONObject()) }
            onError { error = it }
            onEnd { done = true }
        }
        waitFor { done }
        return error
    }

    @Test
    fun errorCodesTakeTheirBranchAndAreReported() {
        BanState.banned.value = false
        // The flag is read only after the main looper has been idled.
        assertEquals(403, register(403)!!.code)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, BanState.banned.value)

        // Clears the recorded toasts so the 1029 case can be shown to raise none.
        ShadowToast.reset()
        server.state.forcedCodes.clear()
        assertEquals(1029, register(1029)!!.code)
        assertEquals(0, ShadowToast.shownToastCount())

        // A 500 answer must show the ec1008 text.
        assertEquals(500, register(500)!!.code)
        assertEquals(app.getString(R.string.ec1008), ShadowToast.getTextOfLatestToast())

        // 9001 is forced directly, and register(null) keeps it because a null code does not touch
        // forcedCodes.
        server.state.forcedCodes[Paths.DEVICE_INFO] = 9001
        register(null)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())

        // The four registrations are reported to the server; the last report must name the device
        // info path.
        waitFor { server.state.requestReports.size >= 4 }
        val report = server.state.requestReports.last()
        assertTrue(report.getJSONObject("requestInfo").getString("url").endsWith(Paths.DEVICE_INFO))
    }

    @Test
    fun droppedConnectionTakesTheClientErrorBranch() {
        // With the server stopped, the call fails before any HTTP code exists; the error comes
        // back as code -1 with the ec2010 toast. finally restarts on the same port so later tests
        // can still reach it.
        server.stop()
        try {
            assertEquals(-1, register(null)!!.code)
            assertEquals(app.getString(R.string.ec2010), ShadowToast.getTextOfLatestToast())
        } finally {
            server.start(server.port)
        }
    }

    @Test
    fun anEncryptedBodyKeepsItsPlusAndPercentSigns() {
        // The + and % characters must survive the encrypt and decrypt round trip unchanged.
        val json = """{"account":"a+b@example.com","note":"100%"}"""
        var sent: Request? = null
        // The second interceptor runs after the crypto one, captures the encrypted request and
        // answers 200 itself, so nothing goes to the network.
        val client = OkHttpClient.Builder().addInterceptor(LoggingInterceptor.CRYPTO_INTERCEPTOR).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
        }.build()
        client.newCall(Request.Builder().url("https://api.example/withdraw").post(json.toRequestBody("application/json".toMediaType())).build()).execute()
        // The sent body is read as text; it must be NO_WRAP Base64 of the AES/ECB ciphertext.
        val body = Buffer().also { sent!!.body!!.writeTo(it) }.readUtf8()
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, AesKeys.secretKey) }
        // Decrypting with the same key must give back the exact JSON.
        assertEquals(json, String(cipher.doFinal(Base64.decode(body, Base64.NO_WRAP))))
    }

    @Test
    fun reportEventsReachTheDataHost() {
        DataReporter.trackEvent(29)
        waitFor { server.state.reports.any { it.optInt("action") == 29 } }
        // The last report must carry the userId test-device.
        assertEquals("test-device", server.state.reports.last().getString("userId"))
        waitFor { AppsFlyerLib.getInstance().events.isNotEmpty() }
    }
}
