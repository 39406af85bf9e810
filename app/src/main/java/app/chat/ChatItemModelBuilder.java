/*
 * Describes one chat list row as an Epoxy model that the list builds with chained setters, each
 * returning this. Every setter except setId calls onMutation before writing, so Epoxy can check
 * that a model is not changed after it was added to the list. Epoxy inflates the row layout, fills
 * a ChatItemHolder through bindView, and then calls bind, which copies every field into those
 * views and attaches the click handlers. equals and hashCode let Epoxy's diffing decide whether a
 * row needs rebinding.
 */
package app.chat;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;

import cn.jalvatra.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One conversation row of the chat list: avatar with VIP mark and online dot, name, last message,
 * time, unread badge, and the "in a call" and coins marks. A pinned row has the pinned
 * background; setBackgroundTransport gives the others a transparent one.
 */
public final class ChatItemModelBuilder extends EpoxyModelWithHolder<ChatItemModelBuilder.ChatItemHolder> {
    public String name;
    public String imageUrl;
    public String distance;
    public long unreadCount;
    /** Text of the last message; null shows none. */
    public String message;
    /**
     * Marks a pinned row, and in bind it takes precedence over transparentBackground.
     */
    public boolean top;
    public boolean onlineStatus;
    public boolean inCalling;
    public long time;
    public boolean vipStatus;
    public boolean hasCoins;
    public boolean transparentBackground;
    /** A tap on the avatar opens the conversation as a tap on the row does. */
    public boolean defaultAvatarClick;
    /**
     * Runs on a tap of the row, and null makes the tap do nothing.
     */
    public Function0<Unit> onItemClick;
    /**
     * Gets the row view on a long press, and null leaves the long press unhandled.
     */
    public Function1<? super View, Unit> onItemLongClick;

    /**
     * Sets the Epoxy id that matches this row across list builds.
     */
    public final ChatItemModelBuilder setId(long id) {
        id(id);
        return this;
    }

    public final ChatItemModelBuilder setName(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    public final ChatItemModelBuilder setImageUrl(String imageUrl) {
        onMutation();
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * This is the only distance setter offered, and leaving distance null hides the distance view
     * in bind.
     */
    public final ChatItemModelBuilder clearDistance() {
        onMutation();
        this.distance = null;
        return this;
    }

    public final ChatItemModelBuilder setUnreadCount(long unreadCount) {
        onMutation();
        this.unreadCount = unreadCount;
        return this;
    }

    public final ChatItemModelBuilder setMessage(String message) {
        onMutation();
        this.message = message;
        return this;
    }

    public final ChatItemModelBuilder setTop(boolean top) {
        onMutation();
        this.top = top;
        return this;
    }

    public final ChatItemModelBuilder setOnlineStatus(boolean onlineStatus) {
        onMutation();
        this.onlineStatus = onlineStatus;
        return this;
    }

    public final ChatItemModelBuilder setInCalling(boolean inCalling) {
        onMutation();
        this.inCalling = inCalling;
        return this;
    }

    public final ChatItemModelBuilder setTime(long time) {
        onMutation();
        this.time = time;
        return this;
    }

    /**
     * This is a one-way switch, since nothing here sets defaultAvatarClick back to false.
     */
    public final ChatItemModelBuilder useDefaultAvatarClick() {
        onMutation();
        this.defaultAvatarClick = true;
        return this;
    }

    public final ChatItemModelBuilder setVipStatus(boolean vipStatus) {
        onMutation();
        this.vipStatus = vipStatus;
        return this;
    }

    public final ChatItemModelBuilder setHasCoins(boolean hasCoins) {
        onMutation();
        this.hasCoins = hasCoins;
        return this;
    }

    /**
     * This is one-way like useDefaultAvatarClick, and it has no effect on a pinned row, whose
     * background bind chooses first.
     */
    public final ChatItemModelBuilder setBackgroundTransport() {
        onMutation();
        this.transparentBackground = true;
        return this;
    }

    public final ChatItemModelBuilder setOnItemClick(Function0<Unit> onItemClick) {
        onMutation();
        this.onItemClick = onItemClick;
        return this;
    }

    public final ChatItemModelBuilder setOnItemLongClick(Function1<? super View, Unit> onItemLongClick) {
        onMutation();
        this.onItemLongClick = onItemLongClick;
        return this;
    }

    /**
     * Epoxy inflates this layout for the row, and ChatItemHolder.bindView then looks up its views.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.chat_item_model;
    }

    @Override
    protected ChatItemHolder createNewHolder(ViewParent parent) {
        return new ChatItemHolder();
    }

    @Override
    public void bind(ChatItemHolder holder) {
        holder.name.setText(name);
        holder.message.setText(message);
        // No time shows nothing. The chat's last_message_time is in seconds, as every send_time; it
        // reads as the SessionItemModel row shows it (formatTimestamp: "HH:mm" today,
        // else "HH:mm dd/MM", in the app's chosen language).
        holder.time.setText(time > 0L ? location.AppUtilsKt.formatTimestamp(holder.time.getContext(), time) : "");
        // The badge appears only for counts above zero, and counts above 99 are capped in the
        // text: 150 shows "99+" and 7 shows "7".
        holder.badge.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        holder.badge.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
        // Only null hides the distance view, while an empty string keeps it visible with no text.
        holder.distance.setVisibility(distance == null ? View.GONE : View.VISIBLE);
        holder.distance.setText(distance);
        holder.online.setVisibility(onlineStatus ? View.VISIBLE : View.GONE);
        holder.calling.setVisibility(inCalling ? View.VISIBLE : View.GONE);
        holder.vip.setVisibility(vipStatus ? View.VISIBLE : View.GONE);
        holder.coins.setVisibility(hasCoins ? View.VISIBLE : View.GONE);
        // The background is chosen in order: pinned first, then transparent, else the normal row
        // background, so a recycled view never keeps the previous row's background.
        if (top) {
            holder.item.setBackgroundResource(R.drawable.bg_chat_item_top);
        } else if (transparentBackground) {
            holder.item.setBackgroundResource(android.R.color.transparent);
        } else {
            holder.item.setBackgroundResource(R.drawable.bg_chat_item);
        }
        // A null or empty URL shows the bundled default image without starting a load, and
        // otherwise Glide loads the URL cropped to a circle.
        if (imageUrl == null || imageUrl.length() == 0) {
            holder.avatar.setImageResource(R.drawable.default_smile);
        } else {
            Glide.with(holder.avatar).load(imageUrl).circleCrop().into(holder.avatar);
        }
        // The callbacks are read when the tap happens, so the latest ones run.
        holder.item.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke();
            }
        });
        // Returning false leaves the long press unconsumed, so releasing it still delivers the
        // ordinary click.
        holder.item.setOnLongClickListener(v -> {
            if (onItemLongClick == null) {
                return false;
            }
            onItemLongClick.invoke(v);
            return true;
        });
        // The avatar either forwards to the row's own click listener set above, or has its
        // listener and clickability cleared, since a reused holder may still carry the previous
        // row's avatar listener.
        if (defaultAvatarClick) {
            holder.avatar.setOnClickListener(v -> holder.item.performClick());
        } else {
            holder.avatar.setOnClickListener(null);
            holder.avatar.setClickable(false);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // super.equals compares the base Epoxy model's own state.
        if (!(o instanceof ChatItemModelBuilder) || !super.equals(o)) {
            return false;
        }
        ChatItemModelBuilder that = (ChatItemModelBuilder) o;
        return unreadCount == that.unreadCount && top == that.top && onlineStatus == that.onlineStatus
                && inCalling == that.inCalling && time == that.time && vipStatus == that.vipStatus
                && hasCoins == that.hasCoins && transparentBackground == that.transparentBackground
                && defaultAvatarClick == that.defaultAvatarClick
                && java.util.Objects.equals(name, that.name) && java.util.Objects.equals(imageUrl, that.imageUrl)
                && java.util.Objects.equals(distance, that.distance) && java.util.Objects.equals(message, that.message)
                && (onItemClick == null) == (that.onItemClick == null)
                && (onItemLongClick == null) == (that.onItemLongClick == null);
    }

    @Override
    public int hashCode() {
        // Hashes the same values that equals compares, again counting callbacks by presence only,
        // so equal models give equal hashes.
        return java.util.Objects.hash(super.hashCode(), name, imageUrl, distance, unreadCount, message, top,
                onlineStatus, inCalling, time, vipStatus, hasCoins, transparentBackground, defaultAvatarClick,
                onItemClick != null, onItemLongClick != null);
    }

    /**
     * Caches the row's views: Epoxy calls bindView once per inflated view, and bind reuses these
     * fields every time the row is shown.
     */
    public static final class ChatItemHolder extends EpoxyHolder {
        public View item;
        public ImageView avatar;
        public ImageView vip;
        public View online;
        public TextView name;
        public TextView message;
        public TextView time;
        public TextView badge;
        public TextView distance;
        public TextView calling;
        public ImageView coins;

        /**
         * The findViewById results are not checked, so an id missing from the layout leaves its
         * field null and bind fails when it reaches that field.
         */
        @Override
        protected void bindView(View itemView) {
            item = itemView;
            avatar = itemView.findViewById(R.id.chat_item_avatar);
            vip = itemView.findViewById(R.id.chat_item_vip);
            online = itemView.findViewById(R.id.chat_item_online);
            name = itemView.findViewById(R.id.chat_item_name);
            message = itemView.findViewById(R.id.chat_item_message);
            time = itemView.findViewById(R.id.chat_item_time);
            badge = itemView.findViewById(R.id.chat_item_badge);
            distance = itemView.findViewById(R.id.chat_item_distance);
            calling = itemView.findViewById(R.id.chat_item_calling);
            coins = itemView.findViewById(R.id.chat_item_coins);
        }
    }
}
