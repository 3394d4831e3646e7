package app.flow;

import androidx.annotation.NonNull;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * The suspending bodies that EmitAllContinuation and CatchContinuation resume. Each is called first
 * with its arguments and a caller's continuation, and again by its own continuation on resume (the
 * sign bit of label set, arguments null), and then goes on from the label it stopped at.
 */
public final class FlowStateMachines {

    private FlowStateMachines() {
    }

    /**
     * Emits every element of channel to collector until the channel is closed; a close cause is
     * thrown. With consume the channel is cancelled at the end, as consumeEach does.
     */
    public static Object emitAllImpl(FlowCollector collector, ReceiveChannel channel, boolean consume, @NonNull Continuation completion) {
        EmitAllContinuation k;
        if (completion instanceof EmitAllContinuation && (((EmitAllContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            k = (EmitAllContinuation) completion;
            k.label -= Integer.MIN_VALUE;
        } else {
            k = new EmitAllContinuation(completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = k.result;
        if (k.label == 0) {
            JobKt.ensureActive(k.getContext());
            k.channel = channel;
            k.collector = collector;
            k.ownsChannel = consume;
            k.iterator = channel.iterator();
        }
        try {
            if (k.label != 0) {
                // A failed hasNext or emit is thrown here.
                ResultKt.throwOnFailure(result);
            }
            while (true) {
                // Label 1 waits for the next element, label 2 for its emit.
                if (k.label != 1) {
                    k.label = 1;
                    result = k.iterator.hasNext(k);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                if (!((Boolean) result)) {
                    break;
                }
                k.label = 2;
                if (k.collector.emit(k.iterator.next(), k) == suspended) {
                    return suspended;
                }
            }
        } catch (Throwable e) {
            if (k.ownsChannel) {
                k.channel.cancel(e instanceof CancellationException ? (CancellationException) e
                        : ExceptionsKt.CancellationException("Channel was consumed, consumer had failed", e));
            }
            throw sneakyThrow(e);
        }
        if (k.ownsChannel) {
            k.channel.cancel((CancellationException) null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Collects upstream into collector. Returns the exception that upstream failed with, or null when
     * it completed; an exception thrown by the collector, or the cancellation of the caller, is
     * thrown on.
     */
    public static Object catchImpl(Flow upstream, FlowCollector collector, @NonNull Continuation completion) {
        CatchContinuation k;
        if (completion instanceof CatchContinuation && (((CatchContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            k = (CatchContinuation) completion;
            k.label -= Integer.MIN_VALUE;
        } else {
            k = new CatchContinuation(completion);
        }
        try {
            if (k.label == 0) {
                k.fromDownstream = new Ref.ObjectRef();
                k.label = 1;
                Object result = upstream.collect(new DownstreamCatcher(collector, k.fromDownstream), k);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            } else {
                ResultKt.throwOnFailure(k.result);
            }
        } catch (Throwable e) {
            if (e.equals(k.fromDownstream.element) || isCancellationCause(e, k.getContext())) {
                throw sneakyThrow(e);
            }
            return e;
        }
        return null;
    }

    private static boolean isCancellationCause(Throwable e, CoroutineContext context) {
        Job job = context.get(Job.Key);
        return job != null && job.isCancelled() && e.equals(job.getCancellationException());
    }

    /** Throws e unchecked; the return type lets callers write throw. */
    private static RuntimeException sneakyThrow(Throwable e) {
        ResultKt.throwOnFailure(ResultKt.createFailure(e));
        return new IllegalStateException(e);
    }

    /**
     * Passes each value to the collector and keeps whatever the collector throws, at once or when it
     * resumes, in fromDownstream.
     */
    private static final class DownstreamCatcher implements FlowCollector<Object> {
        private final FlowCollector collector;
        private final Ref.ObjectRef fromDownstream;

        DownstreamCatcher(FlowCollector collector, Ref.ObjectRef fromDownstream) {
            this.collector = collector;
            this.fromDownstream = fromDownstream;
        }

        @Override
        public Object emit(Object value, @NonNull Continuation<? super Unit> continuation) {
            try {
                return collector.emit(value, new ResumeCatcher((Continuation) continuation, fromDownstream));
            } catch (Throwable e) {
                fromDownstream.element = e;
                throw sneakyThrow(e);
            }
        }
    }

    private static final class ResumeCatcher extends ContinuationImpl {
        private final Ref.ObjectRef fromDownstream;

        ResumeCatcher(Continuation<Object> completion, Ref.ObjectRef fromDownstream) {
            super(completion);
            this.fromDownstream = fromDownstream;
        }

        @Override
        protected Object invokeSuspend(@NonNull Object result) {
            try {
                ResultKt.throwOnFailure(result);
            } catch (Throwable e) {
                fromDownstream.element = e;
                throw sneakyThrow(e);
            }
            return result;
        }
    }
}
