package app.profit;

import cn.jalvatra.android.features.session.notice.ClickKeyWords;

import launch.Launchers;

/**
 * Set on the controller in createController and cleared in q0, so the controller does not keep the
 * fragment after q0.
 */
public final class KeyWordsClickHandler extends bd.l_2 implements ad.l_2 {
    public final IntegralFragment fragment;

    public KeyWordsClickHandler(IntegralFragment integralFragment) {
        super(1);
        this.fragment = integralFragment;
    }

    @Override
    public final Object m(Object obj) {
        ClickKeyWords model = (ClickKeyWords) obj;
        bd.k_2.f(model, "$this$null");
        IntegralFragment fragment = this.fragment;
        // The work goes to KeywordClickJob with the fragment as owner, and the click returns at
        // once.
        Launchers.Defaults.launch(fragment, 0L, new KeywordClickJob(model, fragment, null), 7);
        return pc.m_2.a;
    }
}
