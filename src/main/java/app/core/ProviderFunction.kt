package app.core

import androidx.fragment.app.Fragment
import app.request.LoadingState
import com.app.rewardreef.data.entity.ServerNotification
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Small hooks picked by kind: 1 marks a request's flow as loading; 3 reads the fragment's
 * "notification" argument (JSON) as a ServerNotification.
 */
class ProviderFunction<T>(private val kind: Int, private val arg: Any?) : () -> T {
    /**
     * T must match the kind: kind 3 gives a ServerNotification (or null for a JSON null), other
     * kinds give Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T =
        when (kind) {
            1 -> (arg as MutableStateFlow<Any?>).value = LoadingState
            3 -> {
                // A missing argument throws, and malformed JSON throws from fromJson.
                val json = (arg as Fragment).requireArguments().getString("notification")
                    ?: throw IllegalArgumentException("notification is missing")
                Moshi.Builder().build().adapter(ServerNotification::class.java).fromJson(json)
            }
            else -> Unit
        } as T
}
