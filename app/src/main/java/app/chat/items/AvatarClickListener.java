/*
 * Debounces avatar taps. Each click disables the stored view, launches AvatarClickCoroutine on a
 * new main scope to run the model's avatar callback, and posts AvatarClickReenableRunnable to make
 * the view clickable again 500 ms later.
 */
package app.chat.items;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import pub.fury.im.widget.MessageAvatar;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * [TTItemAvatarUI] 中针对头像单击事件的监听器实现
 */
public final class AvatarClickListener implements View.OnClickListener {

    /**
     * This view's clickable flag is toggled. The inlined field holds the view handed on to the
     * callback.
     */
    public final View $this_OnClick;
    public final View $this_OnClick$inlined;
    public final TTUIBaseModel $holderState;
    public final TTItemAvatarUI $holder;

    public AvatarClickListener(MessageAvatar avatar, MessageAvatar clickedAvatar, TTUIBaseModel holderState, TTItemAvatarUI holder) {
        this.$this_OnClick = avatar;
        this.$this_OnClick$inlined = clickedAvatar;
        this.$holderState = holderState;
        this.$holder = holder;
    }

    @Override
    public final void onClick(View it) {
        View clickedView = this.$this_OnClick;
        clickedView.setClickable(false);
        // MainScope uses the main dispatcher with CoroutineStart.DEFAULT, so the callback runs
        // only after onClick has returned.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarClickCoroutine(this.$this_OnClick$inlined, null, this.$holderState, this.$holder));
        clickedView.postDelayed(new AvatarClickReenableRunnable(clickedView), 500L);
    }
}
