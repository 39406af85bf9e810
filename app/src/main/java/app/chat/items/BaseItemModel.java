package app.chat.items;

import android.view.View;
import pub.fury.im.widget.MessageAvatar;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public abstract class BaseItemModel<T extends TTItemAvatarUI> extends BaseAvatarModel<T> {

    /**
     * The item long-click listener is set only when onLongClick is non-null and cleared otherwise,
     * so a recycled view keeps no stale handler.
     */
    @Override
    public final void bindView(T holder) {
        // item-long-click
        holder.getItemView().setOnLongClickListener(onLongClick != null ? new ClickDispatchListener(0, onLongClick) : null);
        // set avatar
        MessageAvatar avatar = holder.getAvatar();
        avatar.setAvatarUrl(avatarUrl);
        avatar.setVip(vip);
        avatar.setOnClickListener(new DebouncedAvatarClickListener(avatar, avatar, this, holder));
        holder.getAvatar().setOnLongClickListener(new SwitchLongClickListener(0, this));
        // content-bind-func
        holder.getItemView().setOnClickListener(new ItemClickListener(this, holder));
        // instance-bind
        bindHolder(holder);
    }

    public abstract void bindHolder(T holder);

    /**
     * Epoxy's attach callback, handed on with the holder's item view to the two-argument form.
     */
    @Override
    public void onViewAttachedToWindow(T holder) {
        super.onViewAttachedToWindow(holder);
        onViewAttachedToWindow(holder, holder.view);
    }

    /**
     * Runs each time the row's view is attached; item models that animate on attach override it.
     */
    public void onViewAttachedToWindow(T holder, View itemView) {
    }

    /**
     * Epoxy's unbind for the item holder type, so item models can release their holder's views.
     */
    @Override
    public void unbind(T holder) {
        super.unbind(holder);
    }

    /**
     * Does nothing when onItemClick2 is null. Item clicks use onItemClick2, while avatar clicks
     * use onItemClick.
     */
    public void dispatchItemClick(T holder, View view) {
        var fun = onItemClick2;
        if (fun != null) {
            fun.invoke(view);
        }
    }

    public Function1<? super View, Unit> onItemClick2;

    /**
     * A tap on the sender's name in the row's title line. Rows that show the title wire their name
     * view to it at bind through bindNicknameClick.
     */
    public Function1<? super View, Unit> onNicknameClick;

    /**
     * Sends taps on nameView to onNicknameClick as it stands at the tap; with no callback set the
     * name view gets no listener, so a recycled row keeps no stale one.
     */
    public final void bindNicknameClick(View nameView) {
        if (onNicknameClick == null) {
            nameView.setOnClickListener(null);
            nameView.setClickable(false);
            return;
        }
        nameView.setOnClickListener(view -> {
            Function1<? super View, Unit> callback = onNicknameClick;
            if (callback != null) {
                callback.invoke(view);
            }
        });
    }

}
