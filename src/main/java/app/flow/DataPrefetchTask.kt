package app.flow

import com.app.rewardreef.RewardReefContext
import app.datastore.UserDataStore
import store.UserInfoFlow

internal class DataPrefetchTask {
    suspend fun run(): Any? {
        val userInfo =
            UserDataStore.getUserInfoDataStore2(RewardReefContext.instance).userInfoDataStoreHolder.o()
        // Builds the user-info flow from the stored holder; the 2 selects its variant.
        return app.coroutine.L_2.f(UserInfoFlow(userInfo, 2))
    }
}
