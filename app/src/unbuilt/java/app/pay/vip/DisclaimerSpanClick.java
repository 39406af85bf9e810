package app.pay.vip;

import app.coroutines.l0_2;
import richtext.RichTextAction;
import unnamed.DispatchLauncher;

/**
 * Click handler for spans in the disclaimer text. The span text is checked for null but not
 * otherwise used.
 */
public final class DisclaimerSpanClick extends bd.l_2 implements ad.p_2 {

    public final VipModal this$0;

    public DisclaimerSpanClick(VipModal vipModal) {
        super(2);
        this.this$0 = vipModal;
    }

    @Override
    public final Object z(Object object, Object object2) {
        String string = (String) object;
        RichTextAction action = (RichTextAction) object2;
        bd.k_2.f(string, "span");
        bd.k_2.f(action, "action");

        kotlinx.coroutines.scheduling.c_2 dispatcher = l0_2.a;
        // Opening the link runs in a launched coroutine, not inline in the click.
        DispatchLauncher.launch(kotlinx.coroutines.internal.n_2.a, new DisclaimerLinkCoroutine(this.this$0, action, null));
        return pc.m_2.a;
    }
}
