package app.offer

import androidx.lifecycle.MutableLiveData

/**
 * Set when the server answers 403: the user is banned.
 */
object BanState {
    /**
     * Starts as false, so observers see not banned until a 403 arrives.
     */
    val banned = MutableLiveData(false)
}
