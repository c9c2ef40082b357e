package app.datastore

import Z.b_2

internal class SaveCoinsAction(
    private val coins: Int
) {

    /**
     * Writes the coin count under the shared coins key.
     */
    fun invoke(it: b_2) {
        it.d(UserDataStore.coinsKey, coins)
    }
}
