package app.flow;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every emit throws NullPointerException, so this collector must never receive values.
 */
public final class NoOpCollector implements FlowCollector<Object> {

    @Override
    public final Object emit(Object value, @NonNull Continuation<? super Unit> continuation) {
        throw null;
    }
}
