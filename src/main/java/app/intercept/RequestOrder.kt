package app.intercept

import kotlinx.coroutines.asContextElement
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The request-order id RequestRunner reserved for a request. It rides in the coroutine while the
 * request block runs and is tagged onto the OkHttp request when the call is made, so the
 * interceptor sends, and the recorder files, the request under the id the runner looks up.
 */
class RequestOrder(val id: Int) {
    companion object {
        /**
         * A plain ThreadLocal would be lost across suspension; asContextElement sets it again on
         * whichever thread resumes the block.
         */
        private val current = ThreadLocal<Int?>()

        /** The coroutine context element that carries [id] while the request block runs. */
        fun element(id: Int) = current.asContextElement(id)

        fun of(request: Request): Int? = request.tag(RequestOrder::class.java)?.id

        /** Makes [client]'s calls, tagging each with the id of the request block that made it. */
        fun callFactory(client: OkHttpClient) = Call.Factory { request ->
            val id = current.get()
            // A call made outside a request block carries no tag, and of() returns null for it.
            client.newCall(if (id == null) request else request.newBuilder().tag(RequestOrder::class.java, RequestOrder(id)).build())
        }
    }
}
