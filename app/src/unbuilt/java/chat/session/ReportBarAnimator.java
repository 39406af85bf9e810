/*
 * Shows the report bar on the owning page, but only while the page is alive and two further checks
 * on it pass. If the bar view is found, it slides down into view over 400 ms, one label is set
 * selected, and the close icon gets a click listener. The report text is hidden and also gets a
 * click listener bound to the page.
 */
package chat.session;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class ReportBarAnimator extends bd.l_2 implements ad.a_2 {
    public final ChatSessionPage2 owner;

    public ReportBarAnimator(ChatSessionPage2 chatSessionPage2) {
        super(0);
        this.owner = chatSessionPage2;
    }

    @Override
    public final Object C() {
        ChatSessionPage2 chatSessionPage2 = this.owner;
        // If any of the three checks fails, all view work is skipped; the method reaches its
        // return either way.
        if (qb.LifecycleExt.isAlive(chatSessionPage2) && chatSessionPage2.f0() && chatSessionPage2.j0()) {
            View barView = chatSessionPage2.findCachedView(chatSessionPage2, 2131363127);
            if (barView != null) {
                YoYo.with(Techniques.SlideInDown).duration(400L).interpolate(new a1.b_2()).onStart(new app.local.ViewActionCallback(barView, 1)).playOn(barView);
                ((TextView) chatSessionPage2.findCachedView(chatSessionPage2, 2131362038)).setSelected(true);
                ((ImageView) chatSessionPage2.findCachedView(chatSessionPage2, 2131362036)).setOnClickListener(new ViewActionClickListener(1, barView));
                View reportView = (TextView) chatSessionPage2.findCachedView(chatSessionPage2, 2131362037);
                bd.k_2.e(reportView, "barReport");
                // 8 is View.GONE, so the report text takes no space until something makes it
                // visible again.
                reportView.setVisibility(8);
                ((TextView) chatSessionPage2.findCachedView(chatSessionPage2, 2131362037)).setOnClickListener(new app.userdetail.ActionClickListener(24, chatSessionPage2));
            }
        }
        return pc.m_2.a;
    }
}
