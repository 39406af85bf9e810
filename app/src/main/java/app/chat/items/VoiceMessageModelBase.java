/*
 * Binds a voice-message chat row. VoiceMessageHolder finds the bubble, badge and user-title views
 * in onItemViewReady. bindHolder sizes and configures the MessageVoiceText bubble from the
 * duration and shows or hides the badge and title. onViewAttachedToWindow fades the badge each
 * time the row is attached. bindHolder casts this to VoiceMessageModel, so binding works only when
 * the instance is of that type.
 */
package app.chat.items;

import androidx.core.widget.TextViewCompat;
import java.util.Objects;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import app.ui4.ViewAnimationsKt;

import cn.jalvatra.android.widget.SexAndAgeTagView;

import com.mobile.auth.R;

import pub.fury.im.widget.MessageVoiceText;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.SizeUtils;

public abstract class VoiceMessageModelBase extends BaseItemModel {

    /**
     * Drives both the bubble width and the widget's duration; null is treated as 0 in both places.
     */
    public Integer duration;

    /**
     * Copied into the bubble's isSelf field on bind.
     */
    public boolean isSelf;

    /**
     * When false, the title row is gone and its nickname, tag and auth icon are not updated.
     */
    public boolean showUserTitle;

    /**
     * Hides the badge on bind; for own messages the badge is hidden whatever this holds.
     */
    public boolean hideBadge;

    @Override
    public final void bindHolder(TTItemAvatarUI rawHolder) {
        VoiceMessageHolder holder = (VoiceMessageHolder) rawHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Set first and then overridden for own messages, so isMe wins over hideBadge.
        holder.getBadge().setVisibility(this.hideBadge ? View.GONE : View.VISIBLE);

        VoiceMessageModel model = (VoiceMessageModel) this;
        if (model.isMe) {
            holder.getBadge().setVisibility(View.GONE);
        }

        // bubble width grows with the duration, capped by the screen width minus side margins
        View messageView = holder.getMessage();
        // Width in dp is max(duration / 20 * 60 + 60, 70): 0 or null gives 70, 10 gives 90 and 60
        // gives 240. On a 1080 px screen at density 3 the cap is 1080 - 456 = 624 px, so a
        // duration of 60 (720 px) is clamped to 624 px.
        ViewGroup.LayoutParams lp = messageView.getLayoutParams();
        int maxWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(76) * 2;
        float extraLength = 60;
        Integer num = model.duration;
        int durationWidth = SizeUtils.dp2px(Math.max((num != null ? num.intValue() : 0) / 20f * extraLength + extraLength, 70f));
        lp.width = Math.min(
                maxWidth,
                durationWidth
        );
        messageView.setLayoutParams(lp);

        MessageVoiceText messageVoiceText = holder.getMessage();
        // All four fields are set before refresh so the widget redraws from complete state; side
        // is 1 for own messages and 0 otherwise.
        messageVoiceText.side = model.isMe ? 1 : 0;
        messageVoiceText.duration = model.duration != null ? model.duration.intValue() : 0;
        messageVoiceText.isSelf = model.isSelf;
        messageVoiceText.refresh();

        // The text color is read after refresh, so the drawable tint follows the color in effect
        // at that point.
        TextViewCompat.setCompoundDrawableTintList(
                messageVoiceText,
                ColorStateList.valueOf(messageVoiceText.getCurrentTextColor())
        );

        // Visibility is always updated, but the title contents are rewritten only when the title
        // is shown.
        holder.getUserTitle().setVisibility(model.showUserTitle ? View.VISIBLE : View.GONE);
        if (model.showUserTitle) {
            (holder.getNickname()).setText(model.nickname);
            (holder.getSexAndAgeTagView()).setSexAndAge(model.age, model.sex);
            (holder.getAuthIcon()).setVisibility(model.showAuthIcon ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Calls super first, then starts fadeOutDefault on the badge; this runs on every attach, not
     * only the first.
     */
    @Override
    public final void onViewAttachedToWindow(TTItemAvatarUI rawHolder, View itemView) {
        VoiceMessageHolder holder = (VoiceMessageHolder) rawHolder;
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        super.onViewAttachedToWindow(holder, itemView);
        ViewAnimationsKt.fadeOutDefault(holder.getBadge());
    }

    @Override
    public final int getMeLayout() {
        return 2131559029;
    }

    @Override
    public final int getOtherLayout() {
        return 2131559030;
    }

    public static final class VoiceMessageHolder extends TTItemAvatarUI {

        public MessageVoiceText message;

        public View badge;

        public View userTitle;

        public TextView nickname;

        public SexAndAgeTagView sexAndAgeTagView;

        public ImageView authIcon;

        /**
         * Throws UninitializedPropertyAccessException until onItemViewReady sets the field; the
         * other getters below follow the same pattern.
         */
        public MessageVoiceText getMessage() {
            pub.fury.im.widget.MessageVoiceText messageVoiceText = message;
            if (messageVoiceText != null) {
                return messageVoiceText;
            }
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }

        public View getBadge() {
            View view = badge;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("badge");
            throw null;
        }

        public View getUserTitle() {
            View view = userTitle;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("userTitle");
            throw null;
        }

        public TextView getNickname() {
            TextView textView = nickname;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("nickname");
            throw null;
        }

        public SexAndAgeTagView getSexAndAgeTagView() {
            SexAndAgeTagView tagView = sexAndAgeTagView;
            if (tagView != null) {
                return tagView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sexAndAgeTagView");
            throw null;
        }

        public ImageView getAuthIcon() {
            ImageView imageView = authIcon;
            if (imageView != null) {
                return imageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("authIcon");
            throw null;
        }

        /**
         * itemView is pointed at the item child, not the root. Each lookup throws if its id is
         * missing, and each cast throws if the view has another type.
         */
        @Override
        public final void onItemViewReady(View itemView) {
            this.itemView = Objects.requireNonNull(itemView.findViewById(R.id.item), "itemView.findViewById(R.id.item)");

            View messageView = itemView.findViewById(R.id.message);
            Intrinsics.checkNotNullExpressionValue(messageView, "itemView.findViewById(R.id.message)");
            this.message = (MessageVoiceText) messageView;

            View badgeView = itemView.findViewById(R.id.badge);
            Intrinsics.checkNotNullExpressionValue(badgeView, "itemView.findViewById(R.id.badge)");
            this.badge = badgeView;

            View titleView = itemView.findViewById(R.id.userTitle);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.userTitle)");
            this.userTitle = titleView;

            View tagView = itemView.findViewById(R.id.sexAndAgeView);
            Intrinsics.checkNotNullExpressionValue(tagView, "itemView.findViewById(R.id.sexAndAgeView)");
            this.sexAndAgeTagView = (SexAndAgeTagView) tagView;

            View nicknameView = itemView.findViewById(R.id.nickname);
            Intrinsics.checkNotNullExpressionValue(nicknameView, "itemView.findViewById(R.id.nickname)");
            this.nickname = (TextView) nicknameView;

            View authView = itemView.findViewById(R.id.humanAuthIcon);
            Intrinsics.checkNotNullExpressionValue(authView, "itemView.findViewById(R.id.humanAuthIcon)");
            this.authIcon = (ImageView) authView;
        }
    }
}
