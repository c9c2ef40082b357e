/*
 * Saved state for a suspended run of MainStateHandler.emit that carries an activity and a list of
 * items, with result receiving the value it resumes with.
 */
package app.flow;

import com.app.rewardreef.ui.activity.MainActivity;

import coroutineimpl.BaseContinuation;

import kotlin.coroutines.Continuation;

import java.util.List;

public final class LoadContinuation extends BaseContinuation {
    public int label;
    public final MainStateHandler handler;
    public Object result;
    public MainActivity activity;
    public List items;

    public LoadContinuation(MainStateHandler mainStateHandler, Continuation continuation) {
        super(continuation);
        this.handler = mainStateHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin coroutine convention, the sign bit on label tells emit that it is resuming
        // with this continuation and not starting anew.
        this.label |= Integer.MIN_VALUE;
        return this.handler.emit(null, this);
    }
}
