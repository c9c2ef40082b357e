package app.attribution

import com.app.rewardreef.RewardReefContext
import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal object AdvertisingIdLoader {
    suspend fun loadAdvertisingId(context: RewardReefContext) {
        // Any Exception during lookup leaves the advertisingId as an empty string rather than null.
        context.advertisingId =
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
            } catch (e: Exception) {
                ""
            }
    }
}
