/*
 * Handles a keyword click from the integral list: for each clicked ClickKeyWords it launches a
 * KeywordClickJob, tied to the stored fragment, through Launchers.Defaults.launch.
 */
package app.profit;

import cn.jalvatra.android.features.session.notice.ClickKeyWords;

import launch.Launchers;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class KeyWordsClickHandler extends Lambda implements Function1 {
    /**
     * Kept until the controller's callback is cleared in onDestroyView.
     */
    public final IntegralFragment fragment;

    public KeyWordsClickHandler(IntegralFragment integralFragment) {
        super(1);
        this.fragment = integralFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ClickKeyWords model = (ClickKeyWords) obj;
        // A null model throws before anything is launched.
        Intrinsics.checkNotNullParameter(model, "$this$null");
        IntegralFragment fragment = this.fragment;
        Launchers.Defaults.launch(fragment, 0L, new KeywordClickJob(model, fragment, null), 7);
        return Unit.INSTANCE;
    }
}
