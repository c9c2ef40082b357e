package app.flow;

import dispatch.CoroutineScope;

import com.app.rewardreef.ui.activity.OfferDetailActivity;

import coroutineimpl.ContinuationImpl;

import coroutines.Continuation;

import coroutinestate.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import core.ResultUtil;

/**
 * Coroutine body with arity 2 (scope plus continuation) that just finishes the given
 * OfferDetailActivity.
 */
public final class OfferDetailFinisher extends ContinuationImpl implements Function2 {
    public final OfferDetailActivity activity;

    public OfferDetailFinisher(OfferDetailActivity offerDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = offerDetailActivity;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new OfferDetailFinisher(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each invoke builds a fresh instance through create, so a single instance is never run
        // twice.
        return ((OfferDetailFinisher) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown here, so finish() runs only on success.
        ResultUtil.throwOnFailure(obj);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
