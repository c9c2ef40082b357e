/*
 * Darkens images loaded through Glide by drawing a half-opaque black layer over a full-size copy
 * of each bitmap. The companion's package-based key bytes, together with equals and hashCode, make
 * every instance count as the same transformation, so Glide can share cached results between
 * instances.
 */
package app.offer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.app.rewardreef.RewardReefContext
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import app.context.AppContextHolder
import java.nio.ByteBuffer
import java.security.MessageDigest

class ColorOverlayTransformation: BitmapTransformation() {

    companion object {
        private val dorsaRixContext = RewardReefContext.instance
        /**
         * Provide the key of [updateDiskCacheKey], a representation of this transform
         * built from the application's package name.
         */
        private val KEY = AppContextHolder.context().packageName + ".ColorOverlayTransformation"
        private val KEY_BYTES: ByteArray = KEY.toByteArray()
    }

    /**
     * Display color overlay's opacity(0~255).
     */
    private val overlayAlpha: Int = 128

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The digest is the key bytes followed by four bytes of the integer zero; both are
        // constant, so every instance writes the same cache key.
        messageDigest.update(KEY_BYTES)
        messageDigest.update(ByteBuffer.allocate(Int.SIZE_BYTES).putInt(0).array())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(toTransform.width, toTransform.height, toTransform.config)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        // Paint.setAlpha keeps the color's RGB, so transparent black with alpha 128 becomes about
        // 50% black, which dims the copy drawn above it.
        val paint = Paint().apply { color = Color.TRANSPARENT; alpha = overlayAlpha }
        canvas.drawRect(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat(), paint)
        return bitmap
    }

    override fun equals(other: Any?) = other is ColorOverlayTransformation
    override fun hashCode() = KEY.hashCode()
}
