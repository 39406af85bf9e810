/*
 * Binds a voice message item. The sender avatar gets image, VIP flag and a debounced tap handler,
 * and the badge is shown or hidden. The bubble is sized from the clip duration and given side,
 * duration and isSelf before refresh. Taps on the bubble launch VoiceMessageClickCoroutine, and
 * long presses go to a SwitchLongClickListener only when a clickFilter is set. bind reads
 * sentByCurrentUser by casting this to VoiceMessageEpoxyModel, and throws an error naming any
 * holder field that bindView left null.
 */
package app.chat.voice;

import java.util.Objects;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.auth.R;

import pub.fury.im.widget.MessageAvatar;
import pub.fury.im.widget.MessageVoiceText;

import app.chat.items.SwitchLongClickListener;
import com.blankj.utilcode.util.ScreenUtils;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import com.blankj.utilcode.util.SizeUtils;
import com.airbnb.epoxy.EpoxyHolder;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class VoiceMessageModel extends MessageModelBase<VoiceMessageModel.VoiceMessageHolder> {

    public String userImage;

    public boolean hideBadge;

    public boolean isSelf;

    /**
     * Clip length used both for the bubble width and for MessageVoiceText.duration; null counts as
     * 0.
     */
    public Integer duration;

    public Function0<Unit> onMessageClick;

    @Override
    public final void bind(VoiceMessageHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MessageAvatar senderAvatar = holder.senderAvatar;
        if (senderAvatar != null) {
            senderAvatar.setAvatarUrl(userImage);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("senderAvatar");
            throw null;
        }
        senderAvatar.setVip(vip);
        senderAvatar.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                View view2 = senderAvatar;
                // Ignore further taps until the view is re-enabled 500 ms later
                view2.setClickable(false);
                BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SenderAvatarClickCoroutine(senderAvatar, null, VoiceMessageModel.this));
                view2.postDelayed(new Runnable() {
                    public final void run() {
                        view2.setClickable(true);
                    }
                }, 500L);
            }
        });
        View badge = holder.badge;
        if (badge != null) {
            // 8 and 0 are View.GONE and View.VISIBLE, so a hidden badge takes no space in the
            // layout.
            badge.setVisibility(hideBadge ? 8 : 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("badge");
            throw null;
        }
        MessageModelBase<?> base = (VoiceMessageEpoxyModel) this;
        // Applied after hideBadge, so items sent by the current user never show the badge even
        // when hideBadge is false.
        if (base.sentByCurrentUser) {
            View sentBadge = holder.badge;
            if (sentBadge == null) {
                Intrinsics.throwUninitializedPropertyAccessException("badge");
                throw null;
            }
            sentBadge.setVisibility(8);
        }
        View message = holder.message;
        if (message != null) {
            Function1<? super View, Boolean> filter = clickFilter;
            // With no filter the long-click listener is cleared, so one left by an earlier bind of
            // this recycled view does not remain.
            message.setOnLongClickListener(filter != null ? new SwitchLongClickListener(2, filter) : null);
            ViewGroup.LayoutParams layoutParams = message.getLayoutParams();
            // Upper bound in pixels: the screen width minus 76 dp.
            int maxWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(76);
            float unit = 60;
            // Example: duration 45 gives 45/45*60+60 = 120 dp and 90 gives 180 dp. Null or 0 gives
            // exactly 60 dp, so the 60 floor only matters for negative durations. Any result above
            // maxWidth is cut to maxWidth.
            Integer seconds = duration;
            // Width grows with the duration, at least 60 and capped by the screen width
            layoutParams.width = Math.min(maxWidth, SizeUtils.dp2px(Math.max((seconds != null ? seconds.intValue() : 0) / 45.0F * unit
                                                                    + unit, 60.0F)));
            message.setLayoutParams(layoutParams);
            VoiceMessageModel model = VoiceMessageModel.this;
            MessageVoiceText message2 = holder.message;
            if (message2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("message");
                throw null;
            }
            // side is 1 for the current user's messages and 0 otherwise; refresh is called only
            // after all three fields are set, so it sees this bind's values.
            message2.side = base.sentByCurrentUser ? 1 : 0;
            Integer num = duration;
            message2.duration = num != null ? num.intValue() : 0;
            message2.isSelf = model.isSelf;
            message2.refresh();
            message2.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    View view2 = message2;
                    view2.setClickable(false);
                    // Passes the holder rather than the badge, so the coroutine fades whichever
                    // badge the holder has when it runs.
                    BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoiceMessageClickCoroutine(message2, null, holder,
                                                                    model));
                    view2.postDelayed(new Runnable() {
                        public final void run() {
                            view2.setClickable(true);
                        }
                    }, 500L);
                }
            });
            // Returning here skips the throw below, which is reached only when holder.message is
            // null.
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("message");
        throw null;
    }

    /**
     * Fills the three views for each inflated layout before bind. Each lookup throws at once if
     * its id is missing, and the casts fail if a view has another type.
     */
    public final class VoiceMessageHolder extends EpoxyHolder {

        public MessageAvatar senderAvatar;
        public MessageVoiceText message;
        public View badge;

        @Override
        public void bindView(View view) {
            senderAvatar = (MessageAvatar) Objects.requireNonNull(view.findViewById(2131363155), "itemView.findViewById(R.id.senderAvatar)");
            View findViewById = view.findViewById(R.id.message);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.message)");
            message = (MessageVoiceText) findViewById;
            View findViewById2 = view.findViewById(2131362031);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.badge)");
            badge = findViewById2;
        }
    }

    @Override
    public final int getSentLayout() {
        // Sent and received forms use distinct layouts, and both must provide the avatar, message
        // and badge views that bindView looks up.
        return 2131558689;
    }

    @Override
    public final int getReceivedLayout() {
        return 2131558690;
    }
}
