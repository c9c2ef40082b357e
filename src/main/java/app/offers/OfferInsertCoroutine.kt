package app.offers

import app.config.AppConfig
import app.config.DatabaseTask
import app.database.DatabaseUtils
import com.app.rewardreef.data.database.MyAppsDatabase
import com.app.rewardreef.data.entity.OfferInfo

/**
 * Task code 1 selects the insert path; owner must be the app database.
 */
suspend fun insertOffers(config: AppConfig,offers: List<OfferInfo>) {
    DatabaseUtils.execute(config.owner as MyAppsDatabase,DatabaseTask(config,offers,1))
}
