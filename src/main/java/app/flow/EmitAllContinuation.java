package app.flow;

import androidx.activity.n_2;
import androidx.annotation.NonNull;

import k6.r_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Keeps the emitAll implementation's channel, collector and flag across its suspension points.
 */
@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ChannelsKt", f = "Channels.kt", l = {51, 62}, m = "emitAllImpl$FlowKt__ChannelsKt")
public final class EmitAllContinuation<T> extends ContinuationImpl {

    public EmitAllContinuation(Continuation<? super EmitAllContinuation> completion) {
        super((Continuation<Object>) completion);
    }

    public Object result;
    public int label;
    public boolean ownsChannel;
    public r_2 channel;
    public FlowCollector collector;

    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        // The sign bit marks a resume, so the function continues from label instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        return n_2.l(null, null, false, this);
    }

}
