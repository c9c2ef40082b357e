/*
 * Runs a request described by NetRequestBuilder callbacks: onStart first, then the request block,
 * which runs in a coroutine context tagged with a fresh id from AppIdInterceptor.requestCounter.
 * Code 200 leads to onSuccess with the data, while other codes and thrown exceptions show a toast,
 * report the pendingRequests entry for that id through DataReporter and call onError. The finally
 * step removes the id's entry and calls onFinally. launchRequest and launchInViewModel build the
 * config and start the run on Dispatchers.IO.
 */
package app.request

import app.context.AppContextHolder
import app.intercept.AppIdInterceptor
import app.intercept.RequestOrder
import app.offer.BanState
import app.util.ToastHelper

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.rewardreef.R
import com.app.rewardreef.base.BaseResp
import com.app.rewardreef.data.entity.local.RequestInfo
import com.tencent.bugly.crashreport.CrashReport

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

object RequestRunner {

    /**
     * Keyed by request id; this object only reads and removes entries.
     */
    val pendingRequests = ConcurrentHashMap<Int, RequestInfo>()

    // 定义一个挂起函数用于执行请求
    suspend fun executeRequest(requestConfig: NetRequestBuilder) {
        // Stays -1 when onStart throws or there is no request block, so the finally removes key
        // -1.
        var requestId = -1

        try {
            requestConfig.onStart?.invoke()
            // A null request block returns here, yet the finally still calls onFinally.
            val block = requestConfig.request ?: return

            // Reserved here and carried to the interceptor in the coroutine context, so the id
            // is this request's own even while other requests run.
            requestId = AppIdInterceptor.requestCounter.getAndIncrement()
            // If the block returns anything but a BaseResp, the cast throws and the generic catch
            // handles it with code -1.
            val resp = withContext(RequestOrder.element(requestId)) { block() } as BaseResp<*>
            if (resp.code == 200) {
                requestConfig.onSuccess?.invoke(resp.data)
            } else {
                val msg = resp.message
                when (resp.code) {
                    403 -> BanState.banned.postValue(true)
                    9001 -> ToastHelper.show(Toast.LENGTH_LONG, String.format(msg!!))
                    // Code 1029 shows no toast but is still reported and still reaches onError.
                    1029 -> {
                        // 直接压制
                    }

                    else -> {
                        ToastHelper.show(
                            Toast.LENGTH_LONG,
                            String.format(AppContextHolder.context().getString(R.string.ec1008))
                        )
                    }
                }

                try {
                    val requestInfo = pendingRequests[requestId]
                    // A missing entry makes the !! throw inside this try, so the report is skipped
                    // and onError still runs.
                    DataReporter.reportRequest(requestInfo!!, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The server's code and message are kept; data is Unit because errors carry no
                // payload.
                val errorResp = BaseResp(data = Unit, code = resp.code, message = msg)
                requestConfig.onError?.invoke(errorResp)
            }

        } catch (e: CancellationException) {
        } catch (e: Exception) {
            e.printStackTrace()
            when {
                // Network failures such as an unreachable host or a timeout map to ec2010, non-2xx
                // HTTP responses to ec1008, and everything else to ec3000.
                e is ConnectException || e is UnknownHostException || e is SocketTimeoutException -> {
                    ToastHelper.showRes(R.string.ec2010)
                }

                e is HttpException -> {
                    ToastHelper.showRes(R.string.ec1008)
                }

                else -> {
                    ToastHelper.showRes(R.string.ec3000)
                }
            }
            try {
                val requestInfo = pendingRequests[requestId]
                DataReporter.reportRequest(requestInfo!!, e.stackTraceToString())
                // Runs only if reportRequest did not throw first.
                CrashReport.postCatchedException(e)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // -1 marks a failure with no server response.
            val errorResp = BaseResp(data = Unit, code = -1, message = null)
            requestConfig.onError?.invoke(errorResp)

        } finally {
            pendingRequests.remove(requestId)
            requestConfig.onFinally?.invoke()
        }
    }

    // 定义一个扩展函数，用于 Context 的顶层请求
    fun launchRequest(
        context: Context, block: NetRequestBuilder.() -> Unit
    ) {
        // The builder block runs on the caller's thread, and the coroutine's new scope is not
        // bound to any lifecycle.
        val requestConfig = NetRequestBuilder()
        requestConfig.block()
        CoroutineScope(Dispatchers.IO).launch {
            executeRequest(requestConfig)
        }
    }

    fun <T : Any> ViewModel.launchInViewModel(
        block: NetRequestBuilder.() -> Unit
    ) {

        val requestConfig = NetRequestBuilder()
        requestConfig.block()
        // viewModelScope cancels the run when the ViewModel is cleared, which takes the
        // cancellation path.
        viewModelScope.launch(Dispatchers.IO) {
            executeRequest(requestConfig)
        }
    }

}
