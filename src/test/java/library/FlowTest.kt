/*
 * Tests the app's flow helpers without Android. Numbers is a ChannelFlow whose producer sends 1 to
 * 3 and can then fail; it is collected through collectChannelFlow to show how capacity and
 * overflow decide which values the collector sees. The second test checks that
 * UndispatchedContextCollector runs emissions on the calling thread while exposing its context,
 * and that collectWithContextUndispatched reaches a ChannelFlowOperator's collectTo. The third
 * calls FlowStateMachines' emitAllImpl and catchImpl directly through
 * suspendCoroutineUninterceptedOrReturn, and runs BlockFlow with a NoOpCollector.
 */
package library

import app.flow.BlockFlow
import app.flow.FlowStateMachines
import app.flow.NoOpCollector
import flow.ChannelFlow
import flow.ChannelFlowOperator
import flow.UndispatchedContextCollector
import flow.collectChannelFlow
import flow.collectWithContextUndispatched
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferOverflow.DROP_LATEST
import kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
import kotlinx.coroutines.channels.BufferOverflow.SUSPEND
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class FlowTest {
    private class Numbers(capacity: Int, overflow: BufferOverflow, val fail: Boolean = false) :
        ChannelFlow<Int>(EmptyCoroutineContext, capacity, overflow) {
        override suspend fun collectTo(scope: ProducerScope<Int>) {
            for (i in 1..3) scope.send(i)
            // The failure comes only after all three sends, so the exception has to reach the
            // caller even though the values were already produced.
            if (fail) throw IOException("producer failed")
        }
    }

    private class Passing(upstream: Flow<Int>) : ChannelFlowOperator<Int, Int>(upstream, EmptyCoroutineContext, 0, SUSPEND) {
        override suspend fun collectTo(scope: ProducerScope<Int>) = flow.collect { scope.send(it) }
    }

    private fun collected(flow: ChannelFlow<Int>): List<Int> = runBlocking {
        val out = mutableListOf<Int>()
        // The scope passed in is the one that coroutineScope waits for, so the producer finishes,
        // or its failure propagates, before the list is returned.
        coroutineScope { collectChannelFlow(flow, FlowCollector { out.add(it) }, this) }
        out
    }

    /** The collector is slower than the producer, so a channel that drops shows what it kept. */
    @Test
    fun channelFlowBuffersByCapacityAndOverflow() {
        assertEquals(listOf(1, 2, 3), collected(Numbers(ChannelFlow.OPTIONAL_CHANNEL, SUSPEND)))
        assertEquals(listOf(1, 2, 3), collected(Numbers(Channel.RENDEZVOUS, SUSPEND)))
        assertEquals(listOf(1, 2, 3), collected(Numbers(Channel.UNLIMITED, SUSPEND)))
        // A conflated channel keeps only the latest value: the collector takes 1, then 3
        // overwrites 2 before the next receive, giving [1, 3].
        assertEquals(listOf(1, 3), collected(Numbers(Channel.CONFLATED, SUSPEND)))
        assertEquals(listOf(1, 3), collected(Numbers(1, DROP_OLDEST)))
        // In kotlinx, a rendezvous capacity with a dropping policy becomes a buffer of one, so 2
        // waits there and 3 is dropped.
        assertEquals(listOf(1, 2), collected(Numbers(Channel.RENDEZVOUS, DROP_LATEST)))
        assertEquals(listOf(1, 3), collected(Numbers(Channel.BUFFERED, DROP_OLDEST)))
        // kotlinx rejects CONFLATED combined with any overflow policy other than SUSPEND, so the
        // channel is never built.
        assertThrows(IllegalArgumentException::class.java) { collected(Numbers(Channel.CONFLATED, DROP_LATEST)) }
        assertEquals("producer failed",
            assertThrows(IOException::class.java) { collected(Numbers(Channel.UNLIMITED, SUSPEND, fail = true)) }.message)
    }

    @Test
    fun undispatchedCollectorAndDirectCollect() = runBlocking<Unit> {
        val seen = mutableListOf<String>()
        val thread = Thread.currentThread()
        val collector = UndispatchedContextCollector(FlowCollector<Int> {
            // The context names Dispatchers.Default, yet the thread stays the same, which shows
            // that emissions are not dispatched; the coroutine name is still visible through
            // currentCoroutineContext.
            assertSame(thread, Thread.currentThread())
            seen.add("${currentCoroutineContext()[CoroutineName]?.name}$it")
        }, CoroutineName("ctx") + Dispatchers.Default)
        flowOf(1, 2).collect(collector)
        assertEquals(listOf("ctx1", "ctx2"), seen)
        val direct = mutableListOf<Int>()
        Passing(flowOf(4, 5)).collectWithContextUndispatched(FlowCollector { direct.add(it) })
        assertEquals(listOf(4, 5), direct)
    }

    private class Recorder(val failAt: Int = -1) : app.flow.FlowCollector<Int> {
        val got = mutableListOf<Int>()
        override suspend fun emit(value: Int) {
            // The delay makes every emit suspend, so the state machines must resume correctly
            // across each suspension.
            delay(1)
            if (value == failAt) throw IllegalStateException("downstream $value")
            got.add(value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun blockFlowAndStateMachines() = runBlocking<Unit> {
        val channel = Channel<Int>()
        launch { for (i in 1..3) { delay(2); channel.send(i) }; channel.close() }
        val fromChannel = Recorder()
        // The raw continuation is passed on; if emitAllImpl suspends, the outer call returns only
        // when it is resumed, after the channel is closed.
        suspendCoroutineUninterceptedOrReturn<Any?> { FlowStateMachines.emitAllImpl(fromChannel, channel, true, it) }
        assertEquals(listOf(1, 2, 3), fromChannel.got)

        // The buffered channel holds 1 and is then closed with a cause; draining it must end with
        // that IOException thrown.
        val failed = Channel<Int>(2).apply { trySend(1); close(IOException("closed")) }
        assertThrows(IOException::class.java) {
            runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { FlowStateMachines.emitAllImpl(Recorder(), failed, true, it) } }
        }

        val block: suspend (app.flow.FlowCollector<Int>) -> Unit = { c -> c.emit(1); yield(); c.emit(2); throw IOException("upstream") }
        // On the JVM, a suspend lambda with one parameter is a Function2 whose second argument is
        // the continuation, which is what the cast hands to BlockFlow.
        val upstream = BlockFlow<Int>(block as Function2<Any?, Any?, Any?>)
        val caught = Recorder()
        // catchImpl returns the upstream exception as its result instead of throwing it, and the
        // values emitted before it were still delivered.
        val upstreamError = suspendCoroutineUninterceptedOrReturn<Any?> { FlowStateMachines.catchImpl(upstream, caught, it) }
        assertEquals("upstream", (upstreamError as IOException).message)
        assertEquals(listOf(1, 2), caught.got)
        assertThrows(IllegalStateException::class.java) {
            // A failure raised by the collector itself is not caught: the Recorder throwing on 2
            // escapes catchImpl.
            runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { FlowStateMachines.catchImpl(upstream, Recorder(failAt = 2), it) } }
        }
        // A BlockFlow with no block completes through catchImpl with null, meaning there was no
        // upstream exception.
        assertEquals(null, suspendCoroutineUninterceptedOrReturn<Any?> { FlowStateMachines.catchImpl(BlockFlow<Int>(null), NoOpCollector(), it) })
        var effects = 0
        val quiet: suspend (app.flow.FlowCollector<Int>) -> Unit = { c -> c.emit(1); effects++ }
        BlockFlow<Int>(quiet as Function2<Any?, Any?, Any?>).collect(NoOpCollector())
        // NoOpCollector still lets the block run past its emit, so the effect after the emit
        // happens exactly once.
        assertEquals(1, effects)
    }
}
