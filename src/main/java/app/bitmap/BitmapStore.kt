/*
 * Declares the pool contract: take bitmaps by size and config, return them through putBitmap,
 * shrink the pool by clearMemory or trimMemory.
 */
package app.bitmap

import android.graphics.Bitmap

/** A pool of bitmaps to reuse. */
interface BitmapStore {
    fun getBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap

    fun getDirtyBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap

    fun putBitmap(bitmap: Bitmap?)

    fun clearMemory()

    fun trimMemory(size: Int)
}
