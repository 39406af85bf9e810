package app.profile.ui;

import android.view.View;
import android.widget.LinearLayout;
import cn.jalvatra.android.features.kingkong.me.AuthItemInfo;

/**
 * The "not verified" alert of my page: opens the real-name auth unless it is under review (see
 * AuthItemClickListener).
 */
public final class AuthAlertClickListener implements View.OnClickListener {
    public final AuthItemClickListener delegate;

    public AuthAlertClickListener(LinearLayout view, LinearLayout targetView, AuthItemInfo nameAuth, UserPageFragment page) {
        this.delegate = new AuthItemClickListener(view, targetView, nameAuth, page);
    }

    @Override
    public final void onClick(View view) {
        delegate.onClick(view);
    }
}
