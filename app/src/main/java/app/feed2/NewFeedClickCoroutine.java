/*
 * Suspend lambda started by NewFeedClickListener when the create-new-feed button is tapped. It has
 * no suspension points, so one invokeSuspend call runs it to the end: it rethrows any failure it
 * was resumed with, casts the clicked view to TextView and pushes the "newFeed" route on the
 * ModalRouter instance.
 */
package app.feed2;

import kotlin.jvm.functions.Function2;

import android.view.View;
import android.widget.TextView;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * The empty l array records that the body has no suspension points.
 */
@DebugMetadata(c = "cn.jalvatra.android.theme.kingkong.feed.FeedsPage$initView$$inlined$OnClick$default$1$1", f = "FeedsPage.kt", l = {}, m = "invokeSuspend")
public final class NewFeedClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View clickedView;
    public final FeedsFragment fragment;

    public NewFeedClickCoroutine(View view, Continuation continuation, FeedsFragment feedsFragment) {
        super(2, continuation);
        this.clickedView = view;
        this.fragment = feedsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NewFeedClickCoroutine(clickedView, continuation, fragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NewFeedClickCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // This cast throws if the view is not a TextView. NewFeedClickListener always passes one.
        TextView textView = (TextView) clickedView;
        int i = FeedsFragment.$stable;
        // The route name is the only destination argument; both null arguments and the 14 are
        // passed to pushRoute$default unchanged.
        NavigationHost.RequestClientCompanion.pushRoute$default(ModalRouter.getInstance(), "newFeed", null, null, 14);
        return Unit.INSTANCE;
    }
}
