package app.core

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ui.BaseActivity

/**
 * A screen whose content is the view binding [VB], inflated in [onCreate].
 */
abstract class BindingActivity<VB : ViewBinding> : BaseActivity() {
    val bindingHolder = BindingHolder<VB>()

    val binding: VB
        get() = bindingHolder.requireBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; setContentView then attaches the root to the window.
        setContentView(bindingHolder.inflate(javaClass, layoutInflater, null).root)
    }

    /**
     * Collects [flow] into [collector] while the screen is started.
     */
    fun <T> collectFlow(flow: Flow<T>, collector: FlowCollector<T>) {
        lifecycleScope.launch {
            // Collection is cancelled on stop and started again on each start, so the collector
            // sees the flow anew after every return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect(collector)
            }
        }
    }
}
