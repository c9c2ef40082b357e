/*
 * Bundles minimal implementations of several cache, store, loader, menu and media callbacks in one
 * class, so one object can be passed wherever any of those interfaces is expected. Many overrides
 * do nothing or return null or false. Bitmap requests allocate fresh bitmaps and returned bitmaps
 * are recycled, so nothing is pooled. The media setters unwrap an AssetFileDescriptor, and the
 * loader factory wraps the registry's UrlModel-to-InputStream loader. The companion holds two
 * nullable shared instances and a helper that makes a view the sole centred child of a
 * FrameLayout.
 */
package app.imageload

import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.bitmap.BitmapStore
import app.cachekey.KeyUpdater
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.decode.DecodeState
import app.diskcache.FileStore
import app.diskcache.StoreKey
import app.factory.ObjectFactory
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.loader.StreamLoader
import app.loader.UrlModel
import app.media.MediaSourceSetter
import app.memcache.MemoryCacheStore
import app.memory.ArrayStore
import app.schema.Limit
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.ReferenceQueue
import java.security.MessageDigest

/**
 * One class implements many unrelated interfaces; type selects behaviour in clearList, other
 * members ignore it.
 */
class ImageDecoderAdapter(@JvmField val type: Int):
    KeyUpdater,
    FileStore,
    ObjectFactory,
    BitmapStore,
    ArrayStore, MemoryCacheStore,
    MenuPresenter.Callback, LoaderFactory,
    MediaSourceSetter
{
    constructor(first: Limit, second: Limit):this(15) {

        if (!(0.0f <= 0.0f) ) throw IllegalArgumentException()
    }

    override fun trimMemory(size: Int) {

    }

    // With type 2 the value is left untouched; any other type casts it to a MutableList and
    // empties it, so a non-list value throws ClassCastException.
    fun clearList(value: Any?) {
        when (type) {
            2 -> {

            }
            else -> (value as MutableList<*>).clear()
        }
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusClosing: Boolean) {

    }

    // Returns null for every key, so each lookup reads as a miss.
    override fun get(key: StoreKey?): File? {

        return null
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        return false
    }

    override fun update(keyBytes: ByteArray?, value: Any?, digest: MessageDigest?) {

    }

    override fun put(key: StoreKey?, configuration: SupportSQLiteOpenHelper.Configuration?) {
    }

    override fun clear() {

    }

    override fun initializeRetriever(retriever: MediaMetadataRetriever?, source: Any?) {
        // The source must be an AssetFileDescriptor; offset and length limit reading to that
        // asset's span in the shared file, e.g. startOffset 4096 and length 1000 cover bytes 4096
        // to 5095.
        val assetFileDescriptor = source as AssetFileDescriptor
        retriever!!.setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset,
            assetFileDescriptor.length)
    }

    // Allocates a new bitmap on each call; the cast makes a null config throw instead of falling
    // back to a default.
    override fun getBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config as Bitmap.Config)
    }

    override fun onRemoved(size: Int, value: Any?) {

    }

    override fun getDirtyBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config as Bitmap.Config)
    }

    // Returned bitmaps are recycled at once rather than kept, so the caller must not draw them
    // afterwards; a null bitmap throws.
    override fun putBitmap(bitmap: Bitmap?) {
        bitmap!!.recycle()
    }

    override fun clearMemory() {

    }

    override fun build(registry: LoaderRegistry?): Loader {
        return StreamLoader(registry!!.get(UrlModel::class.java, InputStream::class.java), 1)
    }

    // Each call returns a new DecodeState, so no state is shared between callers.
    override fun create(): Any {
        return DecodeState()
    }

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor?, source: Any?) {
        // Same unwrapping as initializeRetriever; a source of any other type throws
        // ClassCastException.
        val afd = source as AssetFileDescriptor
        extractor!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    fun createDataSource(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val name = configuration.name as String
        val callback = configuration.callback as SupportSQLiteOpenHelper.Callback
        val context = configuration.context as Context

        return FrameworkSQLiteOpenHelperFactory().create(configuration)
    }

    private fun onRelease(any: Any?) {
    }

    companion object {

        @JvmField
        var defaultInstance: ImageDecoderAdapter? = null
        @JvmField
        var instance: ImageDecoderAdapter? = null

        /**
         * A null view just empties fl; otherwise the view is detached from its current parent
         * first, because adding a view that still has a parent throws IllegalStateException.
         */
        @JvmStatic
        fun attachToLayout(view: View?, fl: FrameLayout) {

            if (view == null) {
                fl.removeAllViews()
            } else {
                val parent = view.parent

                if (parent != null && parent is ViewGroup) {
                    parent.removeView(view)
                }

                // Centred wrap-content params are set only when the view has none, so existing
                // params are kept.
                if (view.layoutParams == null) {
                    val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.gravity = Gravity.CENTER
                    view.layoutParams = params
                }

                fl.removeAllViews()
                fl.addView(view)
            }
        }
    }
}
