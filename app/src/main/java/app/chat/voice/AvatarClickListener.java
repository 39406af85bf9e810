/*
 * Debounces taps on an image message's avatar. Each click disables the avatar and launches an
 * AvatarClickContinuation on a new main-thread scope, so the model's handler runs after dispatch.
 * It then posts a ClickableResetRunnable that re-enables the avatar.
 */
package app.chat.voice;

import android.view.View;

import pub.fury.im.widget.MessageAvatar;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

// 头像 点击按钮，防抖
public final class AvatarClickListener implements View.OnClickListener {

    public final View avatar;
    public final View senderAvatar;
    public final ImageMessageModelBase model;


    @Override
    public final void onClick(View view) {
        avatar.setClickable(false);
        // The view argument of onClick is unused; the fields name both the view to disable and the
        // view handed to the handler.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarClickContinuation(senderAvatar, null, model));
        // Until this runs 500 ms later, taps on the now unclickable avatar produce no click.
        avatar.postDelayed(new ClickableResetRunnable(avatar), 500L);
    }


    public AvatarClickListener(MessageAvatar $this_apply, MessageAvatar $senderAvatar, ImageMessageModelBase model) {
        avatar = $this_apply;
        senderAvatar = $senderAvatar;
        this.model = model;
    }
}
