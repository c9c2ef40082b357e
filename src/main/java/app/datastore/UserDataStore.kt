package app.datastore

import com.app.rewardreef.RewardReefContext

object UserDataStore {

    /**
     * Readers and writers must use these same key objects.
     */
    internal val coinsKey: Z.e_2<Int> = Z.e_2("coins")

    internal val idKey: Z.e_2<String> = Z.e_2("ID")

    // Scope the "UserInfo" store does its work in
    private val scope: e3.f_2 = Z2.E_2.a(kotlin.coroutines.f_2.c(Z2.x0_2(null), Z2.O_2.b))

    private val userInfoDataStoreHolder: Y.c_2 = Y.c_2(Y.a_2.a, scope)


    internal fun getUserInfoDataStore2(it: RewardReefContext): D.h_2 {
        val holder = userInfoDataStoreHolder
        val store = holder.e
        // Fast path without locking once the store exists.
        if (store != null) {
            return store
        }
        // The store is created once, on first access, under the holder's lock
        return synchronized(holder.d) {
            // Rechecked under the lock so two first callers never build two stores.
            if (holder.e == null) {
                // The application context is kept so the store outlives the caller's context.
                val applicationContext = it.applicationContext
                holder.e = s3.d_2.e(
                    holder.b.invoke(applicationContext) as List<*>,
                    holder.c,
                    Y.b_2(0, applicationContext, holder)
                )
            }
            holder.e!!
        }
    }
}
