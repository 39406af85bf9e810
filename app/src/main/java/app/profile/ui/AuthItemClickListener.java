/*
 * Click listener for the authentication row. It locks the row against taps, launches
 * AuthItemClickAction on a new main-thread scope, and posts AuthClickReenabler to unlock the row
 * 500 ms later.
 */
package app.profile.ui;

import android.view.View;
import android.widget.LinearLayout;

import cn.jalvatra.android.features.kingkong.me.AuthItemInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class AuthItemClickListener implements View.OnClickListener {
    public final View view;
    public final View targetView;
    public final AuthItemInfo info;
    public final UserPageFragment page;

    @Override
    public final void onClick(View it) {
        // The lock is set before launching, so taps in the next 500 ms do not start a second
        // action.
        view.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthItemClickAction(targetView, null, info, page));
        // re-enable the view shortly afterwards to swallow repeated taps
        view.postDelayed(new AuthClickReenabler(view), 500L);
    }

    /**
     * The first layout receives the tap lock; the second is the view the action reads its context
     * from.
     */
    public AuthItemClickListener(LinearLayout linearLayout, LinearLayout linearLayout2, AuthItemInfo authItemInfo, UserPageFragment userPageFragment) {
        this.view = linearLayout;
        this.targetView = linearLayout2;
        this.info = authItemInfo;
        this.page = userPageFragment;
    }
}
