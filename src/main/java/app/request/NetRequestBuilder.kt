package app.request

import com.app.rewardreef.base.BaseResp

/**
 * One request as RequestRunner runs it: the start hook, the request block, the success and error
 * callbacks and the end hook.
 */
class NetRequestBuilder {
    /**
     * Each hook stays null until set; the functions below and direct assignment, as BackgroundWork
     * uses, fill the same fields.
     */
    var onStart: (() -> Any?)? = null

    var request: (suspend () -> Any?)? = null

    var onSuccess: ((Any?) -> Unit)? = null

    var onError: ((BaseResp<*>) -> Unit)? = null

    var onFinally: (() -> Any?)? = null

    fun onStart(hook: () -> Any?) {
        onStart = hook
    }

    fun request(call: suspend () -> Any?) {
        request = call
    }

    fun onSuccess(callback: (Any?) -> Unit) {
        onSuccess = callback
    }

    fun onError(callback: (BaseResp<*>) -> Unit) {
        onError = callback
    }

    /**
     * The end hook is stored under onFinally; the names differ.
     */
    fun onEnd(hook: () -> Any?) {
        onFinally = hook
    }
}
