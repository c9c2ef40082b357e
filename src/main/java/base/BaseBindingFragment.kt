package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.core.BindingHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * A fragment whose view is the view binding [VB]; the binding lives as long as the view.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment() {
    val bindingHolder = BindingHolder<VB>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindingHolder.inflate(javaClass, inflater, container).root

    override fun onDestroyView() {
        super.onDestroyView()
        // After super, so the binding is dropped only once the view is gone.
        bindingHolder.clear()
    }

    /**
     * Collects [flow] into [collector] while the fragment's view is started.
     */
    fun <T> collectFlow(flow: Flow<T>, collector: FlowCollector<T>) {
        // The view's lifecycle, not the fragment's, so collection ends with each view and starts
        // again for the next.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Cancelled at stop and restarted at start; a StateFlow then hands its current value
            // over again.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect(collector)
            }
        }
    }
}
