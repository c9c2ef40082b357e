package app.diskcache

import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.File

/** A key of the disk cache. */
interface StoreKey

/** The disk cache of image files. */
interface FileStore {
    fun get(key: StoreKey?): File?

    fun put(key: StoreKey?, configuration: SupportSQLiteOpenHelper.Configuration?)

    fun clear()
}
