package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.datastore.SaveCoinsAction
import app.datastore.SaveUserInfoAction
import app.datastore.StoredValueCollector
import app.datastore.UserDataStore
import com.app.rewardreef.data.entity.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * The coin balance and user id in the one "UserInfo" store, as its readers and writers use them.
 */
class CoinInfoDataStoreHelper private constructor(private val store: DataStore<Preferences>) {

    /**
     * The stored coin balance; null until coins are saved. Saving the user info (the same store)
     * does not emit it again.
     */
    val accumulatedCoin: Flow<Int?> = flow<Int?> { store.data.collect(StoredValueCollector(this, 0)) }.distinctUntilChanged()

    /**
     * Stores the coin balance the server reported.
     */
    suspend fun saveCoins(coins: Int) {
        // edit suspends until the new balance is written, so a read after saveCoins returns sees
        // it.
        store.edit { SaveCoinsAction(coins).invoke(it) }
    }

    /**
     * Stores the user info (its id).
     */
    suspend fun saveUserInfo(info: UserInfo) {
        // This writes the same store as saveCoins, and the store runs the two edits one after the
        // other rather than merging them.
        store.edit { SaveUserInfoAction(info).invoke(it) }
    }

    /**
     * The coin balance stored now.
     */
    suspend fun readCoins(): Int? = accumulatedCoin.first()

    companion object {
        // Each call makes a new helper; readers share the balance through the store, not through
        // the helper.
        fun getInstance(context: Context): CoinInfoDataStoreHelper =
            CoinInfoDataStoreHelper(UserDataStore.getUserInfoDataStore(context))
    }
}
