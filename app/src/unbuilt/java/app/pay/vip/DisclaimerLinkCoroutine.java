package app.pay.vip;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import richtext.RichTextAction;

/**
 * Runs when the disclaimer link is tapped. It opens the tapped action's url in a web modal.
 */
@uc.e_2(c = "cn.jalvatra.android.pay.vip.VipModal$initDisclaimer$1$1", f = "VipModal.kt", l = {}, m = "invokeSuspend")
public final class DisclaimerLinkCoroutine extends uc.i_2 implements ad.l_2 {

    public final VipModal this$0;
    public final RichTextAction action;

    public DisclaimerLinkCoroutine(VipModal vipModal, RichTextAction richTextAction, sc.d_2<? super DisclaimerLinkCoroutine> continuation) {
        super(1, (sc.d_2) continuation);
        this.this$0 = vipModal;
        this.action = richTextAction;
    }

    @Override
    public final Object m(Object object) {
        sc.d_2 continuation = (sc.d_2) object;
        // Builds a fresh instance bound to the given continuation and runs it at once. The body
        // has no suspension points.
        return new DisclaimerLinkCoroutine(this.this$0, this.action, continuation).n(pc.m_2.a);
    }

    @Override
    public final Object n(Object object) {
        qb.c_2.x(object);
        int noIndex = VipModal.NO_INDEX;
        this.this$0.getClass();
        NavigationHost navigationHost = ModalRouter.getInstance();
        pc.f_2[] pairs = new pc.f_2[2];
        String url = this.action.url;
        pairs[0] = new pc.f_2<>("url", url);
        // The title is always this fixed string. Only the url comes from the action.
        pairs[1] = new pc.f_2<>("title", "会员服务协议");
        // Open the membership agreement in a web modal
        NavigationHost.RequestClientCompanion.open(navigationHost, "webModal", qc.v_2.y(pairs), null, 12);
        return pc.m_2.a;
    }
}
