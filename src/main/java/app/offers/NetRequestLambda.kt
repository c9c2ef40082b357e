/*
 * A one-argument function whose mode picks the action: mode 0 marks myApp reported, and any other
 * mode configures a NetRequestBuilder to upload the offer and mark it reported on success.
 */
package app.offers

import app.attribution.UploadCoroutine
import app.model.MyApp
import app.request.NetRequestBuilder
import kotlin.jvm.internal.Lambda

class NetRequestLambda(val myApp: MyApp, val mode: Int) :
    Lambda<Any?>(1), Function1<Any?,
            Any?> {
    override fun invoke(value: Any?): Any? {
        when(mode){
            0 -> myApp.reported = true
            else ->
                (value as NetRequestBuilder).apply {
                    request { UploadCoroutine.uploadOffer(this@NetRequestLambda.myApp) }
                    onSuccess = { this@NetRequestLambda.myApp.reported = true }
                    // Error and end get no-op handlers, so a failed upload leaves reported
                    // unchanged.
                    onError(IgnoreResultLambda.instance)
                    onEnd(EmptyLambda.instance)
                }
        }

        return Unit
    }


}
