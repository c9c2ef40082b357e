package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Kinds 0 and 1 pass on the stored coins, kind 2 the stored ID.
internal class StoredValueCollector<T>(
    private val next: FlowCollector<T>,
    private val kind: Int
) : FlowCollector<Preferences> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Preferences) {
        // A missing key emits null cast to T, so T has to be nullable.
        if (kind == 0 || kind == 1) {
            // Kinds 0 and 1 share one lookup.
            next.emit(value[UserDataStore.coinsKey] as T)
        } else {
            // Every kind other than 0 and 1 reads the ID.
            next.emit(value[UserDataStore.idKey] as T)
        }
    }
}
