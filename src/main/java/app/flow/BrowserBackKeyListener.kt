package app.flow

import android.view.KeyEvent
import android.view.View
import com.app.rewardreef.ui.activity.BrowserActivity

class BrowserBackKeyListener(@JvmField val activity: BrowserActivity) :
    View.OnKeyListener {
    /**
     * Returns true only when the web view consumed the back key, so the activity handles back
     * normally once there is no history left.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        var handled = false
        // Only ACTION_DOWN of the back key counts, so the check acts once per press rather than on
        // both down and up.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && activity.bindingHolder.requireBinding().webView.canGoBack()) {
            activity.bindingHolder.requireBinding().webView.goBack()
            handled = true
        }
        return handled
    }
}
