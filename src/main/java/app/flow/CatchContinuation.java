/*
 * Resumption object for FlowStateMachines.catchImpl: when suspended work completes, invokeSuspend
 * stores the outcome and calls catchImpl again with only this object.
 */
package app.flow;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

/**
 * Keeps the catch implementation's record of a downstream failure across its suspension point.
 */
@DebugMetadata(c = "app.flow.FlowStateMachines", f = "FlowStateMachines.java", l = 102, m = "catchImpl")
public final class CatchContinuation<T> extends ContinuationImpl {
    /**
     * Step at which catchImpl resumes; its sign bit is set on each resumption.
     */
    public int label;
    public Object result;

    public Ref.ObjectRef fromDownstream;

    public CatchContinuation(Continuation<? super CatchContinuation> completion) {
        super((Continuation<Object>) completion);
    }

    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Null is passed for the other parameters, so catchImpl must take everything it needs from
        // this object.
        return FlowStateMachines.catchImpl(null, null, this);
    }
}
