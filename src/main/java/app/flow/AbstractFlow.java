/*
 * Subclasses put their emitting logic in collectSafely. Because collect is final, every collect
 * call goes straight to it with the same collector and continuation.
 */
package app.flow;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A flow whose collect runs collectSafely with the given collector.
 */
public abstract class AbstractFlow<T> implements Flow<T> {

    @Override
    public final Object collect(@NonNull FlowCollector<? super T> collector, @NonNull Continuation<? super Unit> continuation) {
        return collectSafely(collector, continuation);
    }

    public abstract Object collectSafely(@NonNull FlowCollector<? super T> collector, @NonNull Continuation<? super Unit> continuation);
}
