package app.storage

import android.content.Context
import android.content.SharedPreferences
import app.context.AppContextHolder

/**
 * The app's shared preferences file of a name, so a flag written through one caller is the flag
 * another reads.
 */
class PreferencesProvider private constructor(val preferences: SharedPreferences) {

    companion object {
        /**
         * The preferences named [name]; a blank name is the app's default file.
         */
        @JvmStatic
        fun get(name: String): PreferencesProvider {
            val context = AppContextHolder.context()
            // A blank name, as in get(""), opens "<package>_preferences", the default file that
            // PreferenceManager uses.
            val fileName = name.ifBlank { context.packageName + "_preferences" }
            return PreferencesProvider(context.getSharedPreferences(fileName, Context.MODE_PRIVATE))
        }
    }
}
