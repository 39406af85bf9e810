/*
 * Click handler for a text message's avatar. It marks the tapped view unclickable and launches
 * TextMessageClickAction on a new main scope to pass the avatar to the model's clickAction. It
 * then posts TextClickableReset to make the view clickable again 500 ms later.
 */
package app.chat.voice;

import android.view.View;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import pub.fury.im.widget.MessageAvatar;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TextAvatarClickListener implements View.OnClickListener {
    public final View clickedView;
    public final View avatarView;
    public final TextMessageModel model;

    @Override
    public final void onClick(View view) {
        View source = this.clickedView;
        // Disable the view briefly so rapid taps run the handler only once
        source.setClickable(false);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        TextMessageModel model = this.model;
        View target = this.avatarView;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextMessageClickAction(target, null, model));
        // A tap at time 0 drops any further tap on this view until the reset runs at about 500 ms.
        // The delay counts from the click, not from the end of the callback.
        source.postDelayed(new TextClickableReset(source), 500L);
    }

    public TextAvatarClickListener(MessageAvatar avatar, MessageAvatar target, TextMessageModel model) {
        this.clickedView = avatar;
        this.avatarView = target;
        this.model = model;
    }
}
