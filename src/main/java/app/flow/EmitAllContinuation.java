/*
 * Resumption object for FlowStateMachines.emitAllImpl, which can suspend while waiting on the
 * channel and while emitting. invokeSuspend records the result, flags the resumption in label and
 * re-enters emitAllImpl with only this object.
 */
package app.flow;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * Keeps the emitAll implementation's channel, its iterator, the collector and the flag across its
 * suspension points.
 */
@DebugMetadata(c = "app.flow.FlowStateMachines", f = "FlowStateMachines.java", l = {59, 68}, m = "emitAllImpl")
public final class EmitAllContinuation<T> extends ContinuationImpl {

    public EmitAllContinuation(Continuation<? super EmitAllContinuation> completion) {
        super((Continuation<Object>) completion);
    }

    public Object result;
    public int label;
    // The flag is kept here because re-entry passes false in its place, so the saved value is the
    // one that counts after a suspension.
    public boolean ownsChannel;
    public ReceiveChannel channel;
    public ChannelIterator iterator;
    public FlowCollector collector;

    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowStateMachines.emitAllImpl(null, null, false, this);
    }

}
