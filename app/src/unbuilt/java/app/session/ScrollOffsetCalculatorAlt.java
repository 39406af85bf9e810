/*
 * Applies the same offset rule as ScrollOffsetCalculator to a SessionPage2, through m().
 */
package app.session;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.chat3.GeneralSessionPanelPage;

public final class ScrollOffsetCalculatorAlt extends bd.l_2 implements ad.l_2 {
    public final SessionPage2 page;

    public ScrollOffsetCalculatorAlt(SessionPage2 sessionPage) {
        super(1);
        this.page = sessionPage;
    }

    @Override
    public final Object m(Object obj) {
        int intValue = ((Number) obj).intValue();
        int code = SessionPage2.baseCode;
        GeneralSessionPanelPage panelPage = this.page;
        int minHeight = panelPage.getMinHeight();
        // If the menu height minus the minimum height is below the input, half the call bar's
        // height is returned; otherwise the result is the input minus the minimum plus the call
        // bar height. With menu 500, minimum 100 and bar 60, input 450 gives 30 and input 300
        // gives 260.
        return ((FrameLayout) panelPage.findView(panelPage, R.id.fl_long_press_menu)).getMeasuredHeight() - minHeight < intValue
                ? ((ConstraintLayout) panelPage.findView(panelPage, R.id.cl_call_state)).getMeasuredHeight() / 2 + 0
                : intValue - minHeight + ((ConstraintLayout) panelPage.findView(panelPage, R.id.cl_call_state)).getMeasuredHeight();
    }
}
