/*
 * Ties the header carousel's auto-scroll to a lifecycle. Resuming schedules autoScrollTask 5000ms
 * later unless one is already pending, so repeated resumes never queue two, and pausing removes
 * it.
 */
package app.ui.offers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PageLifecycleObserver(val holder: DiscoverHeaderHolder) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        with(holder) {
            if (!handler.hasCallbacks(autoScrollTask)) {
                handler.postDelayed(
                    autoScrollTask,
                    5000
                )
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        with(holder) { handler.removeCallbacks(autoScrollTask) }
    }
}
