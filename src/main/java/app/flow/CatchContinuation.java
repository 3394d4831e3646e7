package app.flow;

import androidx.annotation.NonNull;

import b6.r_2;

import common.BuildConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Keeps the catch implementation's upstream across its suspension point.
 */
@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ErrorsKt", f = "Errors.kt", l = 156, m = "catchImpl")
public final class CatchContinuation<T> extends ContinuationImpl {
    public int label;
    public Object result;

    public r_2 upstream;

    public CatchContinuation(Continuation<? super CatchContinuation> completion) {
        super((Continuation<Object>) completion);
    }

    @Override
    public final Object invokeSuspend(@NonNull Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so the function continues from label.
        this.label |= Integer.MIN_VALUE;
        return BuildConfig.catchImpl(null, null, this);
    }
}
