/*
 * A clickable text span that forwards taps to a callback and can override the text color and
 * underline.
 */
package app.offer

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ColoredClickableSpan(
    private val onClick: (View) -> Unit,
    val color: Int?,
    private val underline: Boolean?,
) : ClickableSpan() {
    override fun onClick(widget: View) = onClick.invoke(widget)
    override fun updateDrawState(ds: TextPaint) {
        // A null color keeps the paint's current color; a null underline means no underline.
        ds.color = color ?: ds.color
        ds.isUnderlineText = underline ?: false
    }
}
