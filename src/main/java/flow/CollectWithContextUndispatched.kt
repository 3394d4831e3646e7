/*
 * Passes collector straight to the upstream flow, with no context switch.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> ChannelFlowOperator<T, T>.collectWithContextUndispatched(collector: FlowCollector<T>) {
    flow.collect(collector)
}
