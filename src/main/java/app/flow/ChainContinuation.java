/*
 * Saved state for a suspended run of MainStateHandler.emit that carries a user and the repo
 * handler, with result receiving the value it resumes with.
 */
package app.flow;

import com.app.rewardreef.data.entity.UserInfo;

import coroutineimpl.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class ChainContinuation extends BaseContinuation {
    public int label;
    public final MainStateHandler handler;
    public Object result;
    public UserInfo user;
    public MainStateHandler repo;

    public ChainContinuation(MainStateHandler mainStateHandler, Continuation continuation) {
        super(continuation);
        this.handler = mainStateHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks, by the Kotlin coroutine convention, that emit is re-entered
        // to resume and not called afresh.
        this.label |= Integer.MIN_VALUE;
        return this.handler.emit(null, this);
    }
}
