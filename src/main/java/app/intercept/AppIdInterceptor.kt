/*
 * Rebuilds each outgoing OkHttp request with shared headers taken from the given appId and the
 * app-wide context (version name and code, package name), plus a per-request order number.
 */
package app.intercept

import app.context.AppContextHolder
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Description：请求拦截器，添加公共请求头
 */
class AppIdInterceptor(@JvmField val appId: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The order value comes from RequestOrder.of when it finds one on the request; otherwise
        // it is the next counter value, so the first such request gets 0, the next 1, and so on.
        val request = chain.request()
            .newBuilder()
            .header("request-order", (RequestOrder.of(chain.request()) ?: requestCounter.getAndIncrement()).toString())
            .header("YXBwa2V5",  appId)
            .header("version-name", AppContextHolder.context().appVersionLazy.value)
            .header("version-code",  AppContextHolder.context().versionCodeLazy.value.toString())
            .header("version", "apk")
            .header("package-name", AppContextHolder.context().packageName)
            .build()
        return chain.proceed(request)
    }

    /**
     * The counter lives in the companion, so every instance in the process draws from one
     * sequence, and getAndIncrement gives concurrent calls distinct numbers.
     */
    companion object {
        @JvmField
        val requestCounter = AtomicInteger(0)
    }

}
