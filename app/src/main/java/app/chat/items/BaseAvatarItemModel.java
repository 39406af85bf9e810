package app.chat.items;

import android.view.View;
import app.userdetail.DispatchClickListener;
import pub.fury.im.widget.MessageAvatar;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public abstract class BaseAvatarItemModel<T extends TTItemAvatarUI> extends TTUIBaseModel<T> {

    public String avatarUrl;
    public Function1<? super View, Unit> onItemClick;

    /**
     * Callback for the row's status button; the generated models keep it and compare it when
     * diffing.
     */
    public Function1<? super View, Unit> onStatusClick;

    /**
     * Menu callback of the location exchange models: the request row's switch button runs it
     * (SwitchLocReqModel.onMenuAction sets it as onItemClick too).
     */
    public Function1<? super View, Unit> onMenuAction;

    /**
     * The base wiring comes first and bindHolder runs last, so subclasses can replace or clear the
     * item click listener set here.
     */
    @Override
    public final void bindView(T holder) {
        // set avatar
        MessageAvatar avatar = holder.getAvatar();
        avatar.setAvatarUrl(avatarUrl);
        avatar.setVip(vip);
        avatar.setOnClickListener(new AvatarClickListener(avatar, avatar, this, holder));
        // Kind 4 takes the default branch, which forwards to onMessageClick.
        holder.getAvatar().setOnLongClickListener(new ClickDispatchListener(4, this));
        // set content-bind
        holder.getItemView().setOnClickListener(new DispatchClickListener(this, 1, holder));
        bindHolder(holder);
    }

    public abstract void bindHolder(T holder);

}
