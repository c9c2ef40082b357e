package app.datastore

import V.O_2
import V.S_2
import V.a0_2
import V.c_2
import V.d0_2
import Z.b_2
import app.coroutine.g_2

// Kinds 0 and 1 pass on the stored coins, kind 2 the stored ID; any other kind unwraps the store state.
internal class StoreEditStep(
    private val next: g_2,
    private val kind: Int
) : g_2 {

    override suspend fun a(preferences: Any?) {
        if (kind == 0 || kind == 1) {
            // A cast failure here means the value is not a preferences snapshot; kinds 0 and 1
            // share one lookup.
            next.a((preferences as b_2).c(UserDataStore.coinsKey))
        } else if (kind == 2) {
            next.a((preferences as b_2).c(UserDataStore.idKey))
        } else {
            val it = preferences as a0_2
            val value = when (it) {
                is S_2 -> throw it.b
                is c_2 -> it.b
                is O_2, is d0_2 -> error(
                    "This is a bug in DataStore. Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                )
            }
            // Only a data state reaches the next step with its unwrapped value.
            next.a(value)
        }
    }
}
