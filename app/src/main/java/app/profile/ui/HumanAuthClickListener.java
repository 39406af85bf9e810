package app.profile.ui;

import android.view.View;
import android.widget.LinearLayout;
import cn.jalvatra.android.features.kingkong.me.AuthItemInfo;

/**
 * The first auth row of my page while it is not passed: opens the real-name auth unless it is
 * under review (see AuthItemClickListener2).
 */
public final class HumanAuthClickListener implements View.OnClickListener {
    public final AuthItemClickListener2 delegate;

    public HumanAuthClickListener(LinearLayout view, LinearLayout targetView, AuthItemInfo item, UserPageFragment page) {
        this.delegate = new AuthItemClickListener2(view, targetView, item, page);
    }

    @Override
    public final void onClick(View view) {
        delegate.onClick(view);
    }
}
