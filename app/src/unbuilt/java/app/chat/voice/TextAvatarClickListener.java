package app.chat.voice;

import android.view.View;
import bb.a_2;
import kotlinx.coroutines.internal.e_2;
import pub.fury.im.widget.MessageAvatar;
import qb.c_2;

/**
 * Avatar tap handler for text rows. It runs clickAction in a coroutine and blocks repeat taps for
 * 500 ms.
 */
public final class TextAvatarClickListener implements View.OnClickListener {
    public final View clickedView;
    public final View avatarView;
    public final TextMessageModel model;

    @Override
    public final void onClick(View view) {
        View source = this.clickedView;
        // Disable the view briefly so rapid taps run the handler only once
        source.setClickable(false);
        e_2 scope = c_2.b();
        TextMessageModel model = this.model;
        View target = this.avatarView;
        a_2.j(scope, null, new TextMessageClickAction(target, null, model), 3);
        // Clickability returns after 500 ms whether or not the callback has finished.
        source.postDelayed(new TextClickableReset(source), 500L);
    }

    public TextAvatarClickListener(MessageAvatar avatar, MessageAvatar target, TextMessageModel model) {
        this.clickedView = avatar;
        this.avatarView = target;
        this.model = model;
    }
}
