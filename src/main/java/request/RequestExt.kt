package request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.request.Success
import kotlinx.coroutines.launch

/**
 * Runs [action] with the result when this state is a success.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.doOnSuccess(action: (T) -> Unit) {
    // The cast is unchecked, so a wrong T fails inside action, not here.
    if (this is Success) action(value as T)
}

/**
 * Starts [block] in the view model's scope; the request it runs shows its own loading state.
 */
fun ViewModel.requestWithLoading(block: suspend () -> Unit) {
    // Cancelled when the view model is cleared, since viewModelScope ends then.
    viewModelScope.launch { block() }
}
