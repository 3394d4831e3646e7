package app.flow;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every emit does nothing, so a flow can be collected for its side effects alone.
 */
public final class NoOpCollector implements FlowCollector<Object> {

    @Override
    public final Object emit(Object value, @NonNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
