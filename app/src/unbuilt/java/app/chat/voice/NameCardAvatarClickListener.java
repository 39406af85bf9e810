package app.chat.voice;

import android.view.View;
import bb.a_2;
import kotlinx.coroutines.internal.e_2;
import pub.fury.im.widget.MessageAvatar;
import qb.c_2;

/**
 * Avatar tap handler for name-card rows. It runs the callback in a coroutine and blocks repeat
 * taps for 500 ms.
 */
public final class NameCardAvatarClickListener implements View.OnClickListener {
    public final View clickedView;
    public final View avatarView;
    public final NameCardMessageModel model;

    @Override
    public final void onClick(View view) {
        View source = this.clickedView;
        // Disable the view briefly so rapid taps run the handler only once
        source.setClickable(false);
        e_2 scope = c_2.b();
        NameCardMessageModel model = this.model;
        View target = this.avatarView;
        a_2.j(scope, null, new AvatarClickAction(target, null, model), 3);
        // Clickability returns after 500 ms whether or not the callback has finished.
        source.postDelayed(new NameCardClickableReset(source), 500L);
    }

    public NameCardAvatarClickListener(MessageAvatar avatar, MessageAvatar target, NameCardMessageModel model) {
        this.clickedView = avatar;
        this.avatarView = target;
        this.model = model;
    }
}
