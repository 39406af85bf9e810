package app.chat.voice;

import ad.a_2;
import android.view.View;
import app.profit.ProfitExchangeResultPage;
import app.ui.base.BaseWindowFragment;
import bd.k_2;
import pc.m_2;

/**
 * One listener class serves two kinds of target. actionId decides how target is cast, so the id
 * and the target's type must match or the cast throws.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        Object obj = this.target;
        // 0: name card item click; any other id: result page action
        switch (i) {
            case 0: {
                NameCardMessageModel model = (NameCardMessageModel) obj;
                k_2.f(model, "this$0");
                a_2<m_2> onItemClick = model.onItemClick;
                // onItemClick is optional. When it is unset, tapping the row does nothing.
                if (onItemClick != null) {
                    onItemClick.C();
                }
                return;
            }
            default: {
                // Every id other than 0 takes this branch and closes the page, passing null.
                BaseWindowFragment fragment = (ProfitExchangeResultPage) obj;
                k_2.f(fragment, "this$0");
                fragment.close(null);
                return;
            }
        }
    }

    public ActionClickListener(int id, Object element) {
        this.actionId = id;
        this.target = element;
    }
}
