/*
 * Coroutine body for a tap on a red packet's item area. RedPacketClickListener launches it on a
 * main scope; it runs the model's blessingAction, if one is set, and completes with Unit without
 * suspending.
 */
package app.chat.items;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * [TTUIRedPacketBase] 绑定的红包区域点击事件监听器协程实现
 */
@DebugMetadata(
        f = "TTUIRedPacket.kt",
        l = {},
        m = "invokeSuspend",
        c = "cn.jalvatra.android.features.session.msg.ttui.TTUIRedPacket$bindData$$inlined$OnClick$default$1$1"
)
public final class RedPacketClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View $this_OnClick;
    public final TTUIRedPacketBase redPacket;

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // The action is read when the body runs, not at launch, so it reflects the model as it is
        // after dispatch.
        Function0<Unit> blessingAction = this.redPacket.blessingAction;
        // A null action leaves the tap with no effect beyond the debounce.
        if (blessingAction != null) {
            blessingAction.invoke();
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RedPacketClickCoroutine) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public RedPacketClickCoroutine(View $this_OnClick, Continuation completion, TTUIRedPacketBase $redPacket) {
        super(2, completion);
        this.$this_OnClick = $this_OnClick;
        this.redPacket = $redPacket;
    }

    // Builds the instance that launch actually runs, copying the view and model into a new object
    // that carries the real completion.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RedPacketClickCoroutine(this.$this_OnClick, completion, this.redPacket);
    }
}
