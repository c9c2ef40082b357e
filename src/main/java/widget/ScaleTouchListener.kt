package widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Shrinks [view] to [scale] while it is pressed and back on release, over [duration] ms; the touch
 * is not consumed, so clicks still arrive.
 */
class ScaleTouchListener(private val view: View, private val scale: Float, private val duration: Long) :
    View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val target = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> scale
            // CANCEL also restores the size, so the view shrinks back when a parent takes the
            // touch.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> 1f
            else -> return false
        }
        // Each event animates from the current scale, so a quick release reverses the shrink
        // midway.
        view.animate().scaleX(target).scaleY(target).setDuration(duration).start()
        return false
    }
}
