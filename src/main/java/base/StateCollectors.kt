package base

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collectors of the screens' states, picked by [kind]; kind 7 is the offers tab's ([host])
 * collector of the notifications state. It only collects: the notification dialog the states are
 * for is not part of it.
 */
class StateCollectors(private val kind: Int, private val host: Any) : FlowCollector<Any> {

    /**
     * Every value is dropped; kind and host are never read.
     */
    override suspend fun emit(value: Any) {
    }
}
