/*
 * Reacts to a Boolean visibility signal for the profile page's bottom bar. true hands the work to
 * UserProfileFragment.toggleFollowButtons. false hides the actionSayHi button and shows the
 * chatIcon button directly. A null Boolean throws NullPointerException when it is unboxed.
 */
package app.userinfo;

import android.view.View;

import cn.jalvatra.android.R;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BottomBarVisibilityHandler extends Lambda implements Function1 {
    public final UserProfileFragment page;

    @Override
    public final Object invoke(final Object obj) {
        Unit instance = Unit.INSTANCE;
        Boolean visible = (Boolean) obj;
        if (visible.booleanValue()) {
            UserProfileFragment.toggleFollowButtons(page);
            return instance;
        }
        // Only the false case reaches here: say-hi is hidden and chat is shown.
        final int defaultIndex = UserProfileFragment.DEFAULT_INDEX;
        final View findView1 = page.findView(page, R.id.actionSayHi);
        final View materialButton = (MaterialButton) findView1;
        // findView may return null when the view is absent, so each visibility change is guarded
        // and a missing view is skipped.
        if (materialButton != null) {
            materialButton.setVisibility(View.GONE);
        }
        final View view = page.findView(page, R.id.chatIcon);
        final View materialButton2 = (MaterialButton) view;
        if (materialButton2 != null) {
            materialButton2.setVisibility(View.VISIBLE);
        }
        return instance;
    }

    public BottomBarVisibilityHandler(UserProfileFragment userProfileFragment) {
        super(1);
        page = userProfileFragment;
    }
}
