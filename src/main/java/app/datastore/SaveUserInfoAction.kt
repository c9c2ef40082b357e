package app.datastore

import Z.b_2
import com.app.rewardreef.data.entity.UserInfo

internal class SaveUserInfoAction(
    private val info: UserInfo
) {

    /**
     * Writes only the ID; other fields of the info are not stored.
     */
    fun invoke(it: b_2) {
        it.d(UserDataStore.idKey, info.id)
    }
}
