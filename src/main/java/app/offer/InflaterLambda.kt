/*
 * Holds two unrelated callbacks in one function object chosen by kind. Kind 0 fills a
 * NetRequestBuilder that sends an item's read flag. Kind 1 inflates a ViewBinding by reflection
 * from the class passed in.
 */
package app.offer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.request.NetRequestBuilder

class InflaterLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean
) : (Any?) -> Any? {

    /**
     * Fixes flag at false, so inflate gets attachToParent false and the root is not added to
     * parent.
     */
    constructor(inflater: LayoutInflater, parent: ViewGroup?) : this(1, inflater, parent, false)

    constructor(id: String, read: Boolean, tracker: RewardTracker) : this(0, id, tracker, read)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val netRequest = arg as NetRequestBuilder
                netRequest.onStart(UnitStep.readStatusStart)
                netRequest.request = readStatusRequest(first as String, flag)
                netRequest.onSuccess = UnlockRequestHandler(3, second as RewardTracker)
                netRequest.onError(ResponseHandler.readStatusError)
                netRequest.onEnd(UnitStep.readStatusEnd)
                return Unit
            }
            else -> {
                // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean)
                val clazz = arg as Class<*>
                // getMethod finds only a public inflate with exactly these types, so Boolean must
                // be the primitive type or the lookup throws NoSuchMethodException.
                val method = clazz.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // The receiver is null because inflate is static, and a null result becomes a
                // NullPointerException.
                val binding = method.invoke(null, first as LayoutInflater, second as ViewGroup?, flag)
                    ?: throw NullPointerException("null cannot be cast to non-null type VB of com.dylanc.viewbinding.base.ViewBindingUtil.inflateWithGeneric")
                return binding as ViewBinding
            }
        }
    }
}
