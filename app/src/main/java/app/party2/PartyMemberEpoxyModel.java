/*
 * Epoxy model for one party member row. bind pushes the nickname, circle-cropped avatar, sex icon
 * and background, age, VIP badge and button visibility into the holder's views, then attaches
 * click listeners. Each listener launches a coroutine that reads this model's callback fields when
 * it runs, so callbacks are looked up after the click and null ones are skipped.
 */
package app.party2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.Unit;

/**
 * 组队成员列表项的 Epoxy 数据模型。
 *
 * <p>负责将组队成员数据绑定到列表项视图中，包括显示昵称、头像、性别、年龄，并管理 VIP 标识和操作按钮。</p>
 */
public abstract class PartyMemberEpoxyModel extends EpoxyModelWithHolder<PartyMemberHolder> {
    /**
     * 昵称文本。
     */
    public String nickname;
    /**
     * 头像 URL 地址。
     */
    public String avatarUrl;
    /**
     * 是否为男性用户。
     */
    public boolean isMale;
    /**
     * 用户年龄，为 0 时不显示。
     */
    public int age;
    /**
     * 是否为 VIP 用户。
     */
    public boolean isVip;
    /**
     * 是否为好友状态。
     */
    public boolean isFriend;
    /**
     * 是否展示操作按钮和送礼按钮，同时决定头像点击是否生效。
     */
    public boolean showSendGift;
    /**
     * 打招呼按钮点击回调。
     */
    public Function0<Unit> onSayClick;
    /**
     * 聊天按钮点击回调。
     */
    public Function0<Unit> onGoChatClick;
    /**
     * 列表项点击回调。
     */
    public Function0<Unit> onItemClick;
    /**
     * 送礼按钮点击回调。
     */
    public Function0<Unit> onSendGiftClick;
    /**
     * 头像点击回调。
     */
    public Function0<Unit> onAvatarClick;

    public PartyMemberEpoxyModel() {
        super();
        // With these defaults, a fresh model shows the male icon and background and shows the
        // action and gift buttons until told otherwise.
        this.isMale = true;
        this.showSendGift = true;
        // Empty strings mean setText and the Glide load never receive null when no data was
        // assigned.
        this.nickname = "";
        this.avatarUrl = "";
    }

    @Override
    public final int getDefaultLayout() {
        // Layout resource inflated for this row; its views are then reached through the holder's
        // binding properties.
        return 2131558701;
    }

    @Override
    public final void bind(PartyMemberHolder holder) {
        // The row listener is attached only when onItemClick is set, because the item coroutine
        // calls its callback without a null check.
        Function0<Unit> function0 = onItemClick;
        if (function0 != null) {
            holder.itemView.setOnClickListener(new ItemClickListener(holder.itemView, holder.itemView, function0));
        }
        // Indices into this array follow the order declared in PartyMemberHolder; for example,
        // index 1 is avatarImageView and index 9 is sendGiftBtn.
        KProperty<Object>[] memberProperties = PartyMemberHolder.memberProperties;
        TextView nicknameTextView = (TextView) holder.nicknameTextView.getValue(holder, memberProperties[0]);
        nicknameTextView.setText(nickname);
        ((RequestBuilder) Glide.with((ImageView) holder.avatarImageView.getValue(holder, memberProperties[1])).load(avatarUrl).circleCrop())
                .into((ImageView) holder.avatarImageView.getValue(holder, memberProperties[1]));
        ImageView avatarImageView = (ImageView) holder.avatarImageView.getValue(holder, memberProperties[1]);
        if (avatarImageView != null) {
            // Attached unconditionally; the avatar coroutine itself skips the callback when
            // showSendGift is false.
            avatarImageView.setOnClickListener(new AvatarClickListener(avatarImageView, avatarImageView, this));
        }
        ((ImageView) holder.sexIcon.getValue(holder, memberProperties[3])).setImageResource(isMale ? 2131231432 : 2131231617);
        ((View) holder.sexAndAgeContainer.getValue(holder, memberProperties[2])).setBackgroundResource(isMale ? 2131231164 : 2131231165);
        TextView ageTextView = (TextView) holder.ageTextView.getValue(holder, memberProperties[4]);
        // Visibility 0 is VISIBLE and 8 is GONE. Age 25 shows "25", while age 0 hides the view
        // even though its text is still set to "0".
        ageTextView.setVisibility(this.age != 0 ? 0 : 8);
        ageTextView.setText(String.valueOf(this.age));
        ImageView vipImageView = (ImageView) holder.vipImageView.getValue(holder, memberProperties[5]);
        vipImageView.setVisibility(isVip ? 0 : 8);
        ((View) holder.btnContainer.getValue(holder, memberProperties[6])).setVisibility(showSendGift ? 0 : 8);
        ((Button) holder.sayBtn.getValue(holder, memberProperties[7])).setVisibility(isFriend ? 8 : 0);
        ((Button) holder.goChatBtn.getValue(holder, memberProperties[8])).setVisibility(isFriend ? 0 : 8);
        // Both buttons get listeners regardless of isFriend, but only the visible one can be
        // tapped: isFriend true shows the chat button, and false shows the say button.
        Button sayBtn = (Button) holder.sayBtn.getValue(holder, memberProperties[7]);
        if (sayBtn != null) {
            sayBtn.setOnClickListener(new SayClickListener(sayBtn, sayBtn, this));
        }
        Button goChatBtn = (Button) holder.goChatBtn.getValue(holder, memberProperties[8]);
        if (goChatBtn != null) {
            goChatBtn.setOnClickListener(new GoChatClickListener(goChatBtn, goChatBtn, this));
        }
        ((ImageView) holder.sendGiftBtn.getValue(holder, memberProperties[9])).setVisibility(showSendGift ? 0 : 8);
        // The gift button follows the same showSendGift flag as the button container, so the two
        // appear or disappear together.
        ImageView sendGiftBtn = (ImageView) holder.sendGiftBtn.getValue(holder, memberProperties[9]);
        if (sendGiftBtn != null) {
            sendGiftBtn.setOnClickListener(new SendGiftClickListener(sendGiftBtn, sendGiftBtn, this));
        }
    }
}
