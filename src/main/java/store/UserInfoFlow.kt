package store

import androidx.datastore.preferences.core.Preferences
import app.datastore.StoredValueCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One value of the "UserInfo" store as a flow: [kind] 2 is the stored user id (StoredValueCollector's
 * kinds).
 */
internal class UserInfoFlow(
    private val data: Flow<Preferences>,
    private val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect reads data afresh; kind picks which stored value is emitted.
        data.collect(StoredValueCollector(collector, kind))
    }
}
