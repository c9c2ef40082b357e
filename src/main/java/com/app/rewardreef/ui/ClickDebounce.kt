// The last click of the settings screen and of the offer cards (its time and view id), by which a
// repeated click is ignored.
package com.app.rewardreef.ui

object ClickDebounce {
    /**
     * Both fields start at 0 before any click is recorded.
     */
    @JvmField
    var lastClickTime: Long = 0

    @JvmField
    var lastViewId: Int = 0
}
