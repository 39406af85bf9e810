package app.chat3;

import android.content.Context;

import x7.a_2;

/**
 * Coroutine body that moves the panel into keyboard state, or out of it, according to open.
 */
@uc.e_2(c = "pub.fury.im.scaffold.chat.GeneralSessionPanelPage$openKeyboard$1", f = "GeneralSessionPanelPage.kt", l = {}, m = "invokeSuspend")
public final class OpenKeyboardCoroutine extends uc.i_2 implements ad.p_2 {
    public final boolean open;
    public final GeneralSessionPanelPage<Object> panelPage;

    public OpenKeyboardCoroutine(GeneralSessionPanelPage<Object> generalSessionPanelPage, boolean open, sc.d_2<? super OpenKeyboardCoroutine> continuation) {
        super(2, (sc.d_2) continuation);
        this.panelPage = generalSessionPanelPage;
        this.open = open;
    }

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        a_2 panelSwitchHelper = this.panelPage.panelSwitchHelper;
        // If the helper field is still null, the switch is skipped and the coroutine completes
        // without effect.
        if (panelSwitchHelper != null) {
            panelSwitchHelper.a.toKeyboardState$panel_androidx_release(this.open);
        }
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        // Runs a fresh copy built by g with the same page and flag, rather than this instance.
        return ((OpenKeyboardCoroutine) g((Context) obj, (sc.d_2) obj2)).n(pc.m_2.a);
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new OpenKeyboardCoroutine(this.panelPage, this.open, (sc.d_2) continuation);
    }
}
