package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Continuation state for one suspend call of body; invokeSuspend re-enters body with this object
 * so it resumes at the step stored in label.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public final SuspendFunction body;
    public SuspendFunction delegate;
    public int label;
    public Object result;
    public Object spilledValue;

    public SuspendContinuation(SuspendFunction body, Continuation<Object> completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stored before re-entry so body can read the value it was resumed with.
        result = value;
        // Set the high bit so the suspend function sees that it is being resumed.
        label |= Integer.MIN_VALUE;
        return body.invoke(null, this);
    }
}
