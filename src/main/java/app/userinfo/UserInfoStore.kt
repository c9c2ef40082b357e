package app.userinfo

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.core.DataStore

/**
 * Settings of the "UserInfo" preferences data store.
 */
internal class UserInfoStore(
    produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    scope: CoroutineScope
) {

    /**
     * Data store name.
     */
    val storeName = "UserInfo"

    /**
     * Produces the data store migrations.
     */
    val produceMigrations: (Context) -> List<DataMigration<Preferences>>

    /**
     * The coroutine scope of the data store.
     */
    val scope: CoroutineScope

    /**
     * The data store instance.
     */
    @Volatile
    var instance: DataStore<Preferences>? = null

    /**
     * Lock object for guarding creation of the instance field.
     */
    val lock = Any()

    /**
     * Copies the constructor arguments into the fields.
     */
    init {
        this.produceMigrations = produceMigrations
        this.scope = scope
    }
}
