package app.attribution

import com.app.rewardreef.RewardReefContext

internal object AdvertisingIdLoader {
    suspend fun loadAdvertisingId(context: RewardReefContext) {
        // Any Exception during lookup leaves the referrer as an empty string rather than null.
        context.referrer =
            try {
                M1.a_2.a(context).a ?: ""
            } catch (e: Exception) {
                ""
            }
    }
}
