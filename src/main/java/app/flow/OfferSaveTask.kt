/*
 * Stores the offer's package name and id in the local my-apps database. It then switches to the
 * main dispatcher to run the detail screen's finishing step, so the screen closes only after the
 * insert returns.
 */
package app.flow

import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.data.database.MyAppsDatabase
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.ui.activity.OfferDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.MyApp

internal class OfferSaveTask(
    private val item: OfferItem,
    private val activity: OfferDetailActivity,
) {

    suspend fun run() {
        val db = MyAppsDatabase.getInstance(RewardReefContext.instance).myAppDao()
        val myApp = MyApp(
            packageName = item.offerInfo.packageName,
            offerId = item.offerInfo.offerId
        )
        // The insert runs on the caller's dispatcher; only the finishing step is moved to Main.
        db.insert(myApp)

        withContext(Dispatchers.Main) {
            OfferDetailFinisher(activity, null).invokeSuspend(Unit)
        }
    }
}
