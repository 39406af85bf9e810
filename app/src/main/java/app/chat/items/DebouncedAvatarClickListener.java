/*
 * Handles an avatar tap by clearing clickView's clickable flag, launching a coroutine on a new
 * main-thread scope that calls the model's onAvatarClick with the avatar view, and restoring the
 * flag 500 ms later. AvatarClickAction carries the avatar, model and holder into that coroutine;
 * its create makes a copy bound to a continuation, and invoke runs that copy at once.
 * BaseItemModel.bindView installs it with the same MessageAvatar as both views.
 */
package app.chat.items;

import android.view.View;

import pub.fury.im.widget.MessageAvatar;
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

public final class DebouncedAvatarClickListener implements View.OnClickListener {

    public final View clickView;

    public final View avatarView;

    public final BaseAvatarModel model;

    public final TTItemAvatarUI holder;

    public DebouncedAvatarClickListener(MessageAvatar clickView, MessageAvatar avatarView, BaseAvatarModel model, TTItemAvatarUI holder) {
        this.clickView = clickView;
        this.avatarView = avatarView;
        this.model = model;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        clickView.setClickable(false);
        // MainScope dispatches on the main dispatcher, so the callback runs after onClick returns
        // rather than inline; the null continuation is fine because launch builds the running copy
        // through create.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarClickAction(avatarView, null, model, holder));
        // The re-enable is scheduled right after the launch and does not wait for the callback to
        // finish.
        clickView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                clickView.setClickable(true);
            }
        }, 500L);
    }

    @DebugMetadata(c = "cn.jalvatra.android.features.session.msg.ttui.TTItemAvatarUILC$bind$lambda$2$$inlined$OnClick$default$1$1", f = "TTItemUILC.kt", l = {}, m = "invokeSuspend")
    public static final class AvatarClickAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        public final View avatarView;

        public final BaseAvatarModel model;

        public final TTItemAvatarUI holder;

        public AvatarClickAction(View avatarView, Continuation continuation, BaseAvatarModel model, TTItemAvatarUI holder) {
            // Arity 2 matches Function2: the coroutine scope receiver and the continuation.
            super(2, continuation);
            this.avatarView = avatarView;
            this.model = model;
            this.holder = holder;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new AvatarClickAction(avatarView, continuation, model, holder);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            // Builds a fresh copy bound to the continuation and runs its body straight away with
            // Unit as the resume value.
            return ((AvatarClickAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        // Casts avatarView to MessageAvatar, which throws if another view type was stored. Does
        // nothing when the model has no onItemClick listener.
        // (The avatar's tap is the model's onAvatarClick, which every row sets; its long press is onItemClick.)
        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the resume value is a failed Result; the Unit passed by invoke goes
            // through.
            ResultKt.throwOnFailure(obj);
            MessageAvatar avatar = (MessageAvatar) avatarView;
            Function1 listener = model.onAvatarClick;
            if (listener != null) {
                listener.invoke(avatar);
            }
            return Unit.INSTANCE;
        }
    }
}
