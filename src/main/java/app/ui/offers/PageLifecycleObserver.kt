package app.ui.offers

import androidx.lifecycle.DefaultLifecycleObserver as e_2
import androidx.lifecycle.LifecycleOwner as u_2

class PageLifecycleObserver(val holder: DiscoverHeaderHolder) : e_2 {

    override fun onResume(owner: u_2) {
        with(holder) {
            // Skips posting when the task is already queued, so repeated calls never stack a
            // second auto-scroll.
            if (!handler.hasCallbacks(autoScrollTask)) {
                handler.postDelayed(
                    autoScrollTask,
                    5000
                )
            }
        }
    }

    override fun onPause(owner: u_2) {
        with(holder) { handler.removeCallbacks(autoScrollTask) }
    }
}
