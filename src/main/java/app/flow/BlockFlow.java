/*
 * Adapts a two-argument function into a flow. Collecting it hands the collector and continuation
 * straight to the function, and whatever the function returns goes back unchanged, including a
 * suspension marker.
 */
package app.flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BlockFlow<T> extends AbstractFlow<T> {

    @Nullable
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public BlockFlow(@Nullable Function2 block) {

        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) block;
    }

    /**
     * Runs the block with the collector; a null block emits nothing.
     */
    @Override
    public Object collectSafely(@NonNull FlowCollector<? super T> collector, @NonNull Continuation<? super Unit> continuation) {
        return block == null ? Unit.INSTANCE : block.invoke(collector, continuation);
    }
}
