/*
 * Opens the terms page for a tapped disclaimer span by asking the ModalRouter's navigation host to
 * show the "webModal" route with the action's url and a fixed title. invoke takes only a
 * continuation, builds a fresh job around the same fragment and action, and runs the body
 * immediately.
 */
package app.charge;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import richtext.RichTextAction;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.payment.VipChargeModal$initDisclaimer$1$1", f = "VipChargeModal.kt", l = {}, m = "invokeSuspend")
public final class OpenTermsModalJob extends SuspendLambda implements Function1<Object, Object> {
    public final VipChargeModal fragment;
    public final RichTextAction action;

    @Override
    public final Object invoke(Object obj) {
        Continuation<? super OpenTermsModalJob> continuation = (Continuation) obj;
        return new OpenTermsModalJob(fragment, action, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the job resumes with a failure; the body has no suspension points, so it
        // finishes in one call.
        ResultKt.throwOnFailure(obj);
        int initialSelection = VipChargeModal.INITIAL_SELECTION;
        fragment.getClass();
        NavigationHost navigationHost = ModalRouter.getInstance();
        Pair[] pairs = new Pair[2];
        String url = action.url;
        pairs[0] = new Pair<>("url", url);
        pairs[1] = new Pair<>("title", "会员服务协议");
        // The route arguments are a two-entry map built from the pairs above, keyed url and title.
        NavigationHost.RequestClientCompanion.navigate(navigationHost, "webModal", MapsKt.mapOf(pairs), null, 12);
        return Unit.INSTANCE;
    }

    public OpenTermsModalJob(VipChargeModal fragment, RichTextAction richTextAction, Continuation<? super OpenTermsModalJob> continuation) {
        super(1, (Continuation) continuation);
        this.fragment = fragment;
        this.action = richTextAction;
    }
}
