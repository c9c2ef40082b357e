package app.offers

import app.db.tasks.MyAppDao
import app.db.tasks.DatabaseTask
import androidx.room.CoroutinesRoom
import com.app.rewardreef.data.database.MyAppsDatabase
import app.model.MyApp

/**
 * Task code 1 selects the list insert path, run on the DAO's database.
 */
suspend fun insertMyApps(dao: MyAppDao,apps: List<MyApp>) {
    CoroutinesRoom.execute(dao.database,true,DatabaseTask(dao,apps,1))
}
