package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

internal suspend fun <T> collectChannelFlow(
    capturedFlow: ChannelFlow<T>,
    collector: FlowCollector<T>,
    coroutineScope: CoroutineScope,
) {
    // An optional channel is produced as a buffered one
    val capacity = if (capturedFlow.capacity == ChannelFlow.OPTIONAL_CHANNEL) Channel.BUFFERED else capturedFlow.capacity
    val onBufferOverflow = capturedFlow.onBufferOverflow
    val channel: Channel<T> = when (capacity) {
        // With a drop policy, BUFFERED uses a one-slot array; with SUSPEND it uses the default
        // capacity.
        Channel.BUFFERED -> Channel(
            Channel.BUFFERED,
            onBufferOverflow,
            null,
        )

        Channel.CONFLATED -> {
            // A non-SUSPEND policy with CONFLATED throws IllegalArgumentException here.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            Channel(Channel.CONFLATED)
        }

        // A rendezvous channel cannot drop, so a drop policy turns it into a one-slot array.
        Channel.RENDEZVOUS ->
            if (onBufferOverflow == BufferOverflow.SUSPEND) Channel(Channel.RENDEZVOUS)
            else Channel(1, onBufferOverflow, null)

        Channel.UNLIMITED -> Channel(Channel.UNLIMITED)

        else ->
            if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST) Channel(Channel.CONFLATED)
            else Channel(capacity, onBufferOverflow, null)
    }

    // ATOMIC start means the producer cannot be cancelled before its body begins running.
    val producer = coroutineScope.launch(capturedFlow.context, CoroutineStart.ATOMIC) {
        capturedFlow.collectToFun(ChannelProducerScope(this, channel))
    }
    // The producer's end closes the channel, with its failure as the cause.
    producer.invokeOnCompletion { cause -> channel.close(cause) }
    // Suspends until the producer's channel is closed, forwarding every element to collector; if
    // the collector fails, the producer is cancelled with the channel.
    try {
        collector.emitAll(channel)
    } finally {
        producer.cancel()
    }
}

/** The producer coroutine's scope, sending into the channel that the collector reads. */
private class ChannelProducerScope<T>(scope: CoroutineScope, override val channel: SendChannel<T>) :
    ProducerScope<T>, CoroutineScope by scope, SendChannel<T> by channel
