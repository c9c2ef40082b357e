package app.userinfo

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import storage.PermissionCallback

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
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>

    /**
     * The coroutine scope of the data store.
     */
    private val scope: CoroutineScope

    /**
     * The data store instance.
     */
    @Volatile
    private var instance: PermissionCallback? = null

    /**
     * Lock object for guarding creation of the instance field.
     */
    private val lock = Any()

    /**
     * Copies the constructor arguments into the private fields.
     */
    init {
        this.produceMigrations = produceMigrations
        this.scope = scope
    }
}
