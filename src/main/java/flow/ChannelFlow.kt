package flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

/**
 * A flow that is produced into a channel: collectTo sends the values into the producer scope, and
 * context, capacity and onBufferOverflow say where the producer runs and how its channel buffers.
 */
abstract class ChannelFlow<T>(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow,
) {
    abstract suspend fun collectTo(scope: ProducerScope<T>)

    companion object {
        /** Capacity asking for a channel only where one is needed; produced as Channel.BUFFERED. */
        const val OPTIONAL_CHANNEL = -3
    }
}

/** A channel flow that takes its values from the upstream flow. */
abstract class ChannelFlowOperator<S, T>(
    @JvmField val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlow<T>(context, capacity, onBufferOverflow)
