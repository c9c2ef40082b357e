package app.userinfo

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

/**
 * Produces the data store migrations for a context: none.
 */
internal object NoDataMigrations : (Context) -> List<DataMigration<Preferences>> {

    /**
     * Always returns a new empty list, so the data store starts without running any migration.
     */
    override fun invoke(context: Context): List<DataMigration<Preferences>> =
        emptyList()
}
