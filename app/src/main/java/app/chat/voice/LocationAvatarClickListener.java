/*
 * Debounces taps on a location message's avatar. Each click disables the avatar and launches a
 * LocationAvatarClickContinuation on a new main-thread scope, which runs the model's handler after
 * dispatch. It also posts a LocationClickableResetRunnable to re-enable the avatar.
 */
package app.chat.voice;

import android.view.View;

import pub.fury.im.widget.MessageAvatar;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

// 头像 点击按钮，防抖
public final class LocationAvatarClickListener implements View.OnClickListener {

    public final View avatar;
    public final View senderAvatar;
    public final LocationMessageModelBase model;


    @Override
    public final void onClick(View view) {
        avatar.setClickable(false);
        // The onClick view argument is unused; the fields supply both the view to disable and the
        // one handed to clickAction.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationAvatarClickContinuation(senderAvatar, null, model));
        // Taps during the next 500 ms reach an unclickable view and produce no click.
        avatar.postDelayed(new LocationClickableResetRunnable(avatar), 500L);
    }


    public LocationAvatarClickListener(MessageAvatar $this_apply, MessageAvatar $senderAvatar, LocationMessageModelBase model) {
        avatar = $this_apply;
        senderAvatar = $senderAvatar;
        this.model = model;
    }
}
