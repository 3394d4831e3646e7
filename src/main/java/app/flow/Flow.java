/*
 * Minimal stream contract: collect delivers values to the given collector through a continuation
 * and may suspend.
 */
package app.flow;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Flow<T> {
    public Object collect(@NonNull FlowCollector<? super T> collector, @NonNull Continuation<? super Unit> continuation);
}
