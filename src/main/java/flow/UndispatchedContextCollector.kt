package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

internal class UndispatchedContextCollector<T>(collector: FlowCollector<T>, private val context: CoroutineContext) : FlowCollector<T> {
    /**
     * Thread context state is computed once and reused on every emit.
     */
    private val oldState = threadContextElements(context)
    /**
     * Built once so emit does not allocate a new lambda per value.
     */
    private val emitRef: suspend (T) -> Unit = { value -> collector.emit(value) }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, oldState, emitRef)
    }
}
