package app.context

import com.app.rewardreef.RewardReefContext

/**
 * Hands the running Application to code that has no Context of its own.
 */
object AppContextHolder {
    @JvmStatic
    fun context(): RewardReefContext = RewardReefContext.instance

    @JvmStatic
    fun getContext(): RewardReefContext = context()

    @JvmStatic
    fun getApp(): RewardReefContext = context()

    @JvmStatic
    fun instance(): RewardReefContext = context()
}
