/*
 * Writes the held coin count into the preferences under the shared coins key.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class SaveCoinsAction(
    private val coins: Int
) {

    fun invoke(preferences: MutablePreferences) {
        preferences[UserDataStore.coinsKey] = coins
    }
}
