/*
 * Provides a shared callback that takes a BaseResp result and discards it.
 */
package app.offers

import com.app.rewardreef.base.BaseResp
import kotlin.jvm.internal.Lambda

class IgnoreResultLambda(arity: Int) : Lambda<Unit>(arity), Function1<BaseResp<*>,Unit> {
    override fun invoke(result: BaseResp<*>) {
    }

    companion object {
        @JvmField
        val instance = IgnoreResultLambda(1)
    }
}
