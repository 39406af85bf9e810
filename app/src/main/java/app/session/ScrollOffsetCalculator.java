/*
 * Maps an int offset for a SessionPage to a scroll amount, using the page's minimum height and the
 * measured heights of the long-press menu frame and the call-state bar. The result is a boxed
 * Integer.
 */
package app.session;


import cn.jalvatra.android.R;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.chat3.GeneralSessionPanelPage;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ScrollOffsetCalculator extends Lambda implements Function1 {
    public final SessionPage page;

    public ScrollOffsetCalculator(SessionPage sessionPage) {
        super(1);
        this.page = sessionPage;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        int i = SessionPage.ZERO;
        GeneralSessionPanelPage panelPage = this.page;
        int minHeight = panelPage.getMinHeight();
        // Example: with menu 800, minimum 200 and call bar 100, input 700 exceeds 600 and gives
        // 100/2 = 50, while input 500 gives 500 - 200 + 100 = 400. Before layout, the measured
        // heights are 0.
        return ((FrameLayout) panelPage.findView(panelPage, R.id.fl_long_press_menu)).getMeasuredHeight() - minHeight < intValue
                ? ((ConstraintLayout) panelPage.findView(panelPage, R.id.cl_call_state)).getMeasuredHeight() / 2 + 0
                : intValue - minHeight + ((ConstraintLayout) panelPage.findView(panelPage, R.id.cl_call_state)).getMeasuredHeight();
    }
}
