/*
 * Click listener for a podium avatar. It makes the view unclickable and launches a
 * UserClickCoroutine on a new main-thread scope, which passes the user to showUserInfoIfNotSelf.
 * The view becomes clickable again 500 ms later.
 */
package app.party3;

import android.view.View;
import android.widget.ImageView;

import cn.jalvatra.android.api.user.UserInfo;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RichUserClickListener implements View.OnClickListener {
    public final View clickedView;
    public final View clickedViewAlias;
    public final RichListFragment fragment;
    public final UserInfo user;

    @Override
    public final void onClick(View view) {
        final View clickedView = this.clickedView;
        // Disabling first drops repeat taps until the delayed runnable restores clickability.
        clickedView.setClickable(false);
        // MainScope dispatches on the main thread, so the handler runs after this click returns,
        // not inside it.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        UserInfo user = this.user;
        View clickedViewAlias = this.clickedViewAlias;
        RichListFragment fragment = this.fragment;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserClickCoroutine(clickedViewAlias, null, fragment, user));
        // Re-enable clicks after a short debounce delay.
        clickedView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                clickedView.setClickable(true);
            }
        }, 500L);
    }

    /**
     * Both image arguments are kept: the first is toggled for clickability, the second is handed
     * to the coroutine.
     */
    public RichUserClickListener(ImageView imageView, ImageView imageView2, RichListFragment richListFragment, UserInfo userInfo) {
        this.clickedView = imageView;
        this.clickedViewAlias = imageView2;
        this.fragment = richListFragment;
        this.user = userInfo;
    }
}
