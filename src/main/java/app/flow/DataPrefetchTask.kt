/*
 * Suspends until the user-info data store, wrapped in UserInfoFlow with argument 2, yields its
 * first value, and returns that value.
 */
package app.flow

import com.app.rewardreef.RewardReefContext
import app.datastore.UserDataStore
import store.UserInfoFlow
import kotlinx.coroutines.flow.first

internal class DataPrefetchTask {
    suspend fun run(): Any? {
        val userInfo =
            UserDataStore.getUserInfoDataStore(RewardReefContext.instance).data
        return UserInfoFlow(userInfo, 2).first()
    }
}
