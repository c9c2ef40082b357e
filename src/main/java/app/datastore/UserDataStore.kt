/*
 * Holds the preference keys that the save actions and the value collector share, and builds the
 * user info preferences DataStore on first use. getUserInfoDataStore returns an already-built
 * store without locking, and otherwise builds it under the holder's lock with the holder's
 * migrations and scope. The store's file comes from a deferred action given the application
 * context and the holder. Callers reach the coin and info reads and writes through dataStore,
 * which hands back the helper's instance for the context.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.userinfo.NoDataMigrations
import app.userinfo.DeferredAction
import app.userinfo.UserInfoStore
import datastore.CoinInfoDataStoreHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.File

object UserDataStore {

    /**
     * Int key written by SaveCoinsAction and read by collector kinds 0 and 1.
     */
    internal val coinsKey: Preferences.Key<Int> = intPreferencesKey("coins")

    /**
     * String key written by SaveUserInfoAction and read by collector kind 2.
     */
    internal val idKey: Preferences.Key<String> = stringPreferencesKey("ID")

    // Scope the "UserInfo" store does its work in
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val userInfoDataStoreHolder: UserInfoStore = UserInfoStore(NoDataMigrations, scope)


    internal fun getUserInfoDataStore(context: Context): DataStore<Preferences> {
        val holder = userInfoDataStoreHolder
        val store = holder.instance
        if (store != null) {
            return store
        }
        // The store is created once, on first access, under the holder's lock
        return synchronized(holder.lock) {
            // Checked again under the lock, because another thread may have built the store
            // between the first check and taking the lock.
            if (holder.instance == null) {
                // The application context is kept rather than the caller's, since the file lambda
                // holds on to it for the store's lifetime.
                val applicationContext = context.applicationContext
                holder.instance = PreferenceDataStoreFactory.create(
                    migrations = holder.produceMigrations(applicationContext),
                    scope = holder.scope,
                    produceFile = { DeferredAction(0, applicationContext, holder)() as File }
                )
            }
            holder.instance!!
        }
    }

    /**
     * The "UserInfo" store with the coin and user-info reads and writes its callers use.
     */
    fun dataStore(context: Context): CoinInfoDataStoreHelper = CoinInfoDataStoreHelper.getInstance(context)
}
