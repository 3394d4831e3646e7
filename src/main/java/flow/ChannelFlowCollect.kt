package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ArrayChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedChannel
import kotlinx.coroutines.channels.LinkedListChannel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.RendezvousChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.newCoroutineContext

internal suspend fun <T> collectChannelFlow(
    capturedFlow: ChannelFlow<T>,
    collector: FlowCollector<T>,
    coroutineScope: CoroutineScope,
) {
    // An optional channel is produced as a buffered one
    val capacity = if (capturedFlow.capacity == Channel.OPTIONAL_CHANNEL) Channel.BUFFERED else capturedFlow.capacity
    val onBufferOverflow = capturedFlow.onBufferOverflow
    val channel: Channel<T> = when (capacity) {
        // With a drop policy, BUFFERED uses a one-slot array; with SUSPEND it uses the default
        // capacity.
        Channel.BUFFERED -> ArrayChannel(
            if (onBufferOverflow == BufferOverflow.SUSPEND) Channel.CHANNEL_DEFAULT_CAPACITY else 1,
            onBufferOverflow,
            null,
        )

        Channel.CONFLATED -> {
            // A non-SUSPEND policy with CONFLATED throws IllegalArgumentException here.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedChannel(null)
        }

        // A rendezvous channel cannot drop, so a drop policy turns it into a one-slot array.
        Channel.RENDEZVOUS ->
            if (onBufferOverflow == BufferOverflow.SUSPEND) RendezvousChannel(null)
            else ArrayChannel(1, onBufferOverflow, null)

        Channel.UNLIMITED -> LinkedListChannel(null)

        else ->
            if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST) ConflatedChannel(null)
            else ArrayChannel(capacity, onBufferOverflow, null)
    }

    val collectContext = coroutineScope.newCoroutineContext(capturedFlow.context)
    val producer = ProducerCoroutine(collectContext, channel)
    // ATOMIC start means the producer cannot be cancelled before its body begins running.
    producer.start(CoroutineStart.ATOMIC, producer) { capturedFlow.collectToFun(this) }
    // Suspends until the producer's channel is closed, forwarding every element to collector.
    collector.emitAll(producer)
}
