package app.core

import app.request.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Small hooks picked by kind: 1 marks a request's flow as loading.
 */
class ProviderFunction(private val kind: Int, private val arg: Any?) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            1 -> (arg as MutableStateFlow<Any?>).value = LoadingState
            else -> Unit
        }
}
