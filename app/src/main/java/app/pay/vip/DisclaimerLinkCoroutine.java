/*
 * Opens the link behind a tapped rich-text span in a web modal. The modal and the span's action
 * are captured when the object is built. Each invocation builds a fresh instance, which reads the
 * action's URL and asks the shared modal router to open the "webModal" route with that URL and a
 * fixed title. The body has no suspension points, so it finishes in one pass.
 */
package app.pay.vip;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import richtext.RichTextAction;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

@DebugMetadata(c = "cn.jalvatra.android.pay.vip.VipModal$initDisclaimer$1$1", f = "VipModal.kt", l = {}, m = "invokeSuspend")
public final class DisclaimerLinkCoroutine extends SuspendLambda implements Function1<Object, Object> {

    public final VipModal this$0;
    public final RichTextAction action;

    public DisclaimerLinkCoroutine(VipModal vipModal, RichTextAction richTextAction, Continuation<? super DisclaimerLinkCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = vipModal;
        this.action = richTextAction;
    }

    @Override
    public final Object invoke(Object object) {
        Continuation continuation = (Continuation) object;
        // A new instance per call keeps the captured modal and action but binds the caller's
        // continuation, so repeated taps never share coroutine state.
        return new DisclaimerLinkCoroutine(this.this$0, this.action, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        int noIndex = VipModal.NO_INDEX;
        this.this$0.getClass();
        NavigationHost navigationHost = ModalRouter.getInstance();
        Pair[] pairs = new Pair[2];
        String url = this.action.url;
        pairs[0] = new Pair<>("url", url);
        pairs[1] = new Pair<>("title", "会员服务协议");
        // Open the membership agreement in a web modal
        NavigationHost.RequestClientCompanion.open(navigationHost, "webModal", MapsKt.mapOf(pairs), null, 12);
        return Unit.INSTANCE;
    }
}
