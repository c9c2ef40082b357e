/*
 * Coroutine body that closes an offer detail screen. Once it is started in a scope it finishes the
 * activity and completes with Unit, and it has no suspension point in between.
 */
package app.flow;

import kotlinx.coroutines.CoroutineScope;

import com.app.rewardreef.ui.activity.OfferDetailActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import core.ResultUtil;

public final class OfferDetailFinisher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OfferDetailActivity activity;

    public OfferDetailFinisher(OfferDetailActivity offerDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = offerDetailActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OfferDetailFinisher(this.activity, continuation);
    }

    /**
     * Each call builds a fresh copy through create, so one instance can be launched more than
     * once, and then runs that copy at once with Unit as input.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((OfferDetailFinisher) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so the activity is finished only
        // on success.
        ResultUtil.throwOnFailure(obj);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
