/*
 * An abstract callback that extends the EmojiCompat metadata loader callback with drag hooks,
 * whose two range methods default to 0; its companion gathers static helpers that share no state
 * with the instance side. The helpers cover edge-effect pulls that branch on API 31, integer
 * clamping, drawable loading with layered fallbacks, HTTP method and TLS name checks,
 * drawable-to-ColorStateList conversion and a per-database query dispatcher. The only shared
 * mutable state the helpers use is isThemeAvailable: once a themed load hits NoClassDefFoundError,
 * every later loadCompatDrawable call skips the themed path.
 */
package app.ui.home

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.EdgeEffect
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.EdgeEffectCompat
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import com.app.rewardreef.data.database.MyAppsDatabase
import okhttp3.TlsVersion
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Base for drag and load callbacks; the companion holds shared static helpers.
 */
abstract class DragCallback : EmojiCompat.MetadataRepoLoaderCallback() {
    /**
     * Returns 0 unless a subclass overrides it; the horizontal variant below does the same.
     */
    open fun getVerticalDragRange(): Int {
        return 0
    }

    open fun getHorizontalDragRange(view: View?): Int {
        return 0
    }

    abstract fun onDragStateChanged(state: Int)

    abstract override fun onLoaded(result: MetadataRepo)

    open fun onViewCaptured(view: View?, pointerId: Int) {
    }

    abstract fun clampHorizontalPosition(view: View, left: Int): Int

    abstract fun clampVerticalPosition(view: View, top: Int): Int

    abstract fun onViewPositionChanged(view: View, left: Int, top: Int)

    abstract fun onViewReleased(view: View, xVelocity: Float, yVelocity: Float)

    abstract fun tryCaptureView(view: View, pointerId: Int): Boolean

    abstract override fun onFailed(error: Throwable?)

    companion object {
        @JvmStatic
        fun getEdgeDistance(edgeEffect: EdgeEffect?): Float {
            // EdgeEffect distance exists only from API 31, so older devices always report 0. A
            // null edgeEffect throws only on the API 31 path.
            return if (Build.VERSION.SDK_INT >= 31) {
                EdgeEffectCompat.getDistance(edgeEffect!!)
            } else {
                0f
            }
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            return if (value < min) {
                min
            } else if (value > max) {
                max
            } else {
                value
            }
        }

        @JvmStatic
        fun pullEdgeEffect(
            edgeEffect: EdgeEffect?,
            combinedPullDistance: Float,
            orthogonalPosition: Float
        ): Float {
            // From API 31 the result is the distance onPullDistance actually consumed. Below that,
            // onPull is called and the full requested distance is reported as consumed. A null
            // edgeEffect throws on both paths.
            return if (Build.VERSION.SDK_INT >= 31) {
                EdgeEffectCompat.onPullDistance(edgeEffect!!, combinedPullDistance, orthogonalPosition)
            } else {
                edgeEffect!!.onPull(combinedPullDistance, orthogonalPosition)
                combinedPullDistance
            }
        }

        // The field is volatile, so a false written on one thread is seen by all others. No shown
        // code sets it back to true.
        @JvmField
        @Volatile
        var isThemeAvailable = true

        /**
         * Loads a drawable with the given theme, falling back to ResourcesCompat when
         * the themed lookup is unavailable or the resource is not found.
         */
        @JvmStatic
        fun loadCompatDrawable(
            originalContext: Context,
            context: Context,
            resId: Int,
            theme: Resources.Theme?
        ): Drawable? {
            // Each failure takes its own route. NoClassDefFoundError turns the themed path off for
            // good and falls to ResourcesCompat. IllegalStateException is rethrown when both
            // contexts share a package name, and otherwise the drawable is loaded via
            // ContextCompat. NotFoundException falls through to ResourcesCompat.
            try {
                if (isThemeAvailable) {
                    return loadThemedDrawable(context, resId, theme)
                }
            } catch (e: NoClassDefFoundError) {
                isThemeAvailable = false
            } catch (e: IllegalStateException) {
                if (originalContext.packageName == context.packageName) {
                    throw e
                }
                return ContextCompat.getDrawable(context, resId)
            } catch (ignored: Resources.NotFoundException) {
                // fall through to the ResourcesCompat lookup
            }
            // A null theme is replaced by the context's own theme for this lookup.
            return ResourcesCompat.getDrawable(
                context.resources,
                resId,
                theme ?: context.theme
            )
        }

        @JvmStatic
        fun loadThemedDrawable(
            context: Context,
            resId: Int,
            theme: Resources.Theme?
        ): Drawable? {
            var themedContext = context
            // Wrapping applies the given theme and its resources' configuration.
            // applyOverrideConfiguration must run before the wrapper's resources are first used,
            // which is why it comes right after construction.
            if (theme != null) {
                val wrapper = ContextThemeWrapper(context, theme)
                wrapper.applyOverrideConfiguration(theme.resources.configuration)
                themedContext = wrapper
            }
            return AppCompatResources.getDrawable(themedContext, resId)
        }

        @JvmStatic
        fun allowsRequestBody(method: String): Boolean {
            // The match is case-sensitive: "GET" and "HEAD" give false, while "get" or "POST" give
            // true.
            return !(method == "GET" || method == "HEAD")
        }

        @JvmStatic
        fun parseTlsVersion(javaName: String): TlsVersion {
            // Only these exact Java names are accepted, with "TLSv1" mapping to TLS_1_0. Any other
            // string, for example "TLSv1.4", throws IllegalArgumentException.
            return when (javaName) {
                "TLSv1.3" -> TlsVersion.TLS_1_3
                "TLSv1.2" -> TlsVersion.TLS_1_2
                "TLSv1.1" -> TlsVersion.TLS_1_1
                "TLSv1" -> TlsVersion.TLS_1_0
                "SSLv3" -> TlsVersion.SSL_3_0
                else -> throw IllegalArgumentException(
                    "Unexpected TLS version: $javaName"
                )
            }
        }

        @JvmStatic
        fun toColorStateList(drawable: Drawable?): ColorStateList? {
            // A ColorDrawable becomes a single-color list. Any other drawable type, or null,
            // yields null.
            return if (drawable is ColorDrawable) {
                ColorStateList.valueOf(drawable.color)
            } else if (drawable is ColorStateListDrawable) {
                drawable.colorStateList
            } else null
        }

        @JvmField
        var cachedViews: ArrayList<Any?>? = null

        @JvmStatic
        fun getQueryDispatcher(database: MyAppsDatabase): CoroutineDispatcher {
            // The dispatcher is built once from the database's query executor and cached in
            // backingFieldMap under "QueryDispatcher", so later calls on the same database return
            // that same instance.
            val backingFieldMap = database.backingFieldMap
            var dispatcher = backingFieldMap["QueryDispatcher"]
            if (dispatcher == null) {
                dispatcher = database.queryExecutor.asCoroutineDispatcher()
                backingFieldMap["QueryDispatcher"] = dispatcher
            }
            return dispatcher as CoroutineDispatcher
        }
    }
}
