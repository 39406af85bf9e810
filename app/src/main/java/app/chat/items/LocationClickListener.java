/*
 * Works like the avatar tap listener, but for the location response row. A tap clears clickView's
 * clickable flag, launches LocationClickAction on a new main scope, and restores the flag after
 * 500 ms. The action calls the model's onItemClick with avatarView, not with the view passed to
 * onClick. LocationRespModel passes its item view as both views.
 */
package app.chat.items;

import android.view.View;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;

public final class LocationClickListener implements View.OnClickListener {

    public final View clickView;

    public final View avatarView;

    public final LocationRespModel model;

    public LocationClickListener(View clickView, View avatarView, LocationRespModel model) {
        this.clickView = clickView;
        this.avatarView = avatarView;
        this.model = model;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        clickView.setClickable(false);
        // Launched on the main dispatcher, so onItemClick is read when the coroutine runs, not at
        // the moment of the tap; a model change in between is what the callback sees.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationClickAction(avatarView, null, model));
        clickView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Runs 500 ms after the tap, whatever the coroutine does.
                clickView.setClickable(true);
            }
        }, 500L);
    }

    @DebugMetadata(c = "cn.jalvatra.android.features.session.msg.ttui.TTUISwitchLocResp$bindData$$inlined$OnClick$default$1$1", f = "TTUISwitchLocResp.kt", l = {}, m = "invokeSuspend")
    public static final class LocationClickAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        public final View avatarView;

        public final LocationRespModel model;

        public LocationClickAction(View avatarView, Continuation continuation, LocationRespModel model) {
            super(2, continuation);
            this.avatarView = avatarView;
            this.model = model;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Fresh copy bound to the continuation; invoke runs it at once with Unit.
            return (Continuation<Unit>) (Continuation) new LocationClickAction(avatarView, continuation, model);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((LocationClickAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Passes for the Unit that invoke supplies; a failed Result would be rethrown here.
            ResultKt.throwOnFailure(obj);
            Function1 listener = model.onItemClick;
            // Nothing happens when the model's onItemClick is null, as after
            // SwitchLocRespModel.clearOnItemClick.
            if (listener != null) {
                listener.invoke(avatarView);
            }
            return Unit.INSTANCE;
        }
    }
}
