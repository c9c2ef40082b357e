package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class SaveCoinsAction(
    private val coins: Int
) {

    /**
     * Writes the coin count under the shared coins key.
     */
    fun invoke(it: MutablePreferences) {
        it[UserDataStore.coinsKey] = coins
    }
}
