/*
 * Runs the avatar tap callback as a coroutine body. AvatarClickListener launches it on a main
 * scope, and invokeSuspend reads onAvatarClick from the captured model and passes it the captured
 * avatar view. The body has no suspension points, so each launch finishes in one resumption and
 * yields Unit.
 */
package app.chat.items;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pub.fury.im.widget.MessageAvatar;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * [TTItemAvatarUI] 中头像单击事件的协程实现
 */
@DebugMetadata(
        f = "TTUI.kt",
        l = {},
        m = "invokeSuspend",
        c = "cn.jalvatra.android.features.session.msg.ttui.TTItemAvatarUI$bind$lambda$2$$inlined$OnClick$default$1$1"
)
public final class AvatarClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // The view passed to onAvatarClick. invokeSuspend casts it to MessageAvatar, so a view of
    // another type throws ClassCastException.
    public final View $this_OnClick;
    public final TTUIBaseModel $holderState;
    public final TTItemAvatarUI $holder;

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows a failure passed in as the resume value. Without suspension points, the first
        // resume is the only one.
        ResultKt.throwOnFailure(o);
        MessageAvatar avatar = (MessageAvatar) this.$this_OnClick;
        Function1 onAvatarClick = this.$holderState.onAvatarClick;
        // With a null callback the tap does nothing, but the coroutine still completes normally.
        if (onAvatarClick != null) {
            onAvatarClick.invoke(avatar);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Used when the lambda is called as a plain Function2: it makes a copy and runs that
        // copy's body at once, with Unit as the resume value.
        return ((AvatarClickCoroutine) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public AvatarClickCoroutine(View $this_OnClick, Continuation completion, TTUIBaseModel holderState, TTItemAvatarUI holder) {
        super(2, completion);
        this.$this_OnClick = $this_OnClick;
        this.$holderState = holderState;
        this.$holder = holder;
    }

    // kotlinx launch runs the copy made here, which carries the captured view, model and holder
    // along with the real completion. The instance given to launch with a null completion serves
    // only as its template.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AvatarClickCoroutine(this.$this_OnClick, completion, this.$holderState, this.$holder);
    }
}
