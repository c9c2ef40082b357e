/*
 * Writes only the user info's id, not the rest of it, into the preferences under the shared ID
 * key.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import com.app.rewardreef.data.entity.UserInfo

internal class SaveUserInfoAction(
    private val info: UserInfo
) {

    fun invoke(preferences: MutablePreferences) {
        preferences[UserDataStore.idKey] = info.id
    }
}
