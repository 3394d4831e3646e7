package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal class UndispatchedContextCollector<T>(collector: FlowCollector<T>, private val context: CoroutineContext) : FlowCollector<T> {
    /**
     * Built once so emit does not allocate a new lambda per value.
     */
    private val emitRef: suspend (T) -> Unit = { value -> collector.emit(value) }

    override suspend fun emit(value: T) {
        // Without its dispatcher the context is entered on the current thread, with no dispatch.
        withContext(context.minusKey(ContinuationInterceptor)) { emitRef(value) }
    }
}
