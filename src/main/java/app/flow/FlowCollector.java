/*
 * Receiving side of a flow: emit takes one value and may suspend.
 */
package app.flow;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;

public interface FlowCollector<T> {
    public Object emit(T value, @NonNull Continuation<? super kotlin.Unit> continuation);
}
