/*
 * Handles a tap on a podium avatar. It makes the tapped view unclickable, launches
 * AvatarClickCoroutine on a new MainScope so that CharmListFragment.onUserClicked runs for the
 * stored user, and posts ReenableClickRunnable to turn clicks back on after 500 ms. The fragment
 * passes the same avatar ImageView as both views: one is disabled and later re-enabled, and the
 * other is handed to the coroutine.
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

public final class AvatarClickListener implements View.OnClickListener {
    public final View clickableView;
    public final View avatarView;
    public final CharmListFragment fragment;
    public final UserInfo userInfo;

    public AvatarClickListener(ImageView avatar, ImageView avatar2, CharmListFragment fragment, UserInfo party) {
        this.clickableView = avatar;
        this.avatarView = avatar2;
        this.fragment = fragment;
        this.userInfo = party;
    }

    @Override
    public final void onClick(View it) {
        View view = clickableView;

        // Blocks further clicks for 500 ms
        view.setClickable(false);
        // MainScope runs on Dispatchers.Main, and a DEFAULT start dispatches, so onUserClicked
        // runs on the main thread after this onClick has returned rather than inside it.
        CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();
        UserInfo userInfo = this.userInfo;
        View v = avatarView;

        CharmListFragment charmListFragment = fragment;
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarClickCoroutine(v, null, charmListFragment, userInfo));

        // The re-enable runnable is posted to the view's own queue, so clicks come back 500 ms
        // later on the UI thread no matter when the coroutine finishes.
        view.postDelayed(new ReenableClickRunnable(view), 500L);
    }
}
