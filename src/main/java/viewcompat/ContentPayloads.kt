package viewcompat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController

/** Content handed to a view (a paste, a drop...), over the platform's [ContentInfo]. */
interface ContentPayload {
    fun getClip(): ClipData

    fun getFlags(): Int

    fun getSource(): Int

    fun getWrapped(): ContentInfo
}

/** Builds a [ContentPayloadWrapper]. */
interface ContentPayloadBuilder {
    fun build(): ContentPayloadWrapper

    fun setExtras(bundle: Bundle?)

    fun setLinkUri(uri: Uri?)

    fun setFlags(flags: Int)
}

/** A built content payload. */
class ContentPayloadWrapper(val payload: ContentPayload)

/** The platform [ContentInfo.Builder] calls. */
object ContentInfoCalls {
    /**
     * ContentInfo exists only from API 31, so these calls may run only there.
     */
    @JvmStatic
    fun createBuilder(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)

    @JvmStatic
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }

    @JvmStatic
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri?) {
        builder.setLinkUri(uri)
    }

    @JvmStatic
    fun setFlags(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }
}

/** The soft keyboard's controller from API 30: the window's insets [controller], or the [view] whose window has one. */
class KeyboardControllerImpl(val kind: Int, var view: View?) {
    /**
     * Null until a controller is set; until then, only view can reach one.
     */
    var controller: WindowInsetsController? = null
}
