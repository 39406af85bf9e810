/*
 * Runs the body of a banner-image tap as a coroutine. invoke builds a fresh copy bound to the
 * given continuation through create, then runs invokeSuspend at once. That call passes the ad item
 * to the model's onAdsClick callback if one is set. The body has no suspension points, so it
 * completes in a single step.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import cn.jalvatra.android.app.AdsItem;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.feed.FeedTopBannerEpoxyModel$bind$lambda$1$$inlined$OnClick$default$1$1", f = "FeedTopBannerEpoxyModel.kt", l = {}, m = "invokeSuspend")
public final class FeedTopBannerClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View view;
    public final FeedTopBannerEpoxyModel model;
    public final AdsItem item;

    public FeedTopBannerClickCoroutine(View view, Continuation continuation, FeedTopBannerEpoxyModel feedtopbannerepoxymodel, AdsItem adsitem) {
        super(2, continuation);
        this.view = view;
        this.model = feedtopbannerepoxymodel;
        this.item = adsitem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured view, model and item into a new instance, so each launch runs with
        // the continuation the coroutine machinery supplies.
        return (Continuation<Unit>) (Continuation) new FeedTopBannerClickCoroutine(view, continuation, model, item);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FeedTopBannerClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed value is a failure result, this rethrows it before the callback is
        // reached.
        ResultKt.throwOnFailure(obj);
        ImageView imageView = (ImageView) view;
        // onAdsClick is read when the coroutine runs, not at bind time, so the callback in place
        // at tap time is the one called. A null callback makes the tap do nothing.
        Function1<? super AdsItem, Unit> function1 = model.onAdsClick;
        if (function1 != null) {
            function1.invoke(item);
        }
        return Unit.INSTANCE;
    }
}
