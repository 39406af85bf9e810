/*
 * Row model for a text message with a sender avatar. bind fills the holder's text view and colors
 * it by whether the current user sent it. It attaches or clears a long-click handler built from
 * clickFilter, and it sets up the avatar, whose taps go through TextAvatarClickListener to
 * clickAction. The sent flag is read through TextMessageModelGenerated, so bind needs this
 * instance to be that subtype.
 */
package app.chat.voice;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;
import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.EpoxyHolder;
import com.mobile.auth.R;
import pub.fury.im.widget.MessageAvatar;
import app.chat.items.ClickDispatchListener;

public abstract class TextMessageModel extends MessageModelBase<TextMessageModel.TextMessageHolder> {
    public String imageUrl;
    public String textMessage;

    @Override
    public final void bind(TextMessageHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView textView = holder.messageView;
        if (textView != null) {
            textView.setText(this.textMessage);
            // Picks one fixed color int for the sender's own messages and another for everyone
            // else's.
            int i = ((TextMessageModelGenerated) this).sentByCurrentUser ? -1 : -16777216;
            TextView textView2 = holder.messageView;
            if (textView2 != null) {
                textView2.setTextColor(i);
                TextView textView3 = holder.messageView;
                if (textView3 != null) {
                    Function1<? super View, Boolean> longClick = this.clickFilter;
                    // When this model has no filter, passing null removes any long-click handler
                    // that a recycled view kept from an earlier row.
                    textView3.setOnLongClickListener(longClick != null ? new ClickDispatchListener(3, longClick) : null);
                    MessageAvatar messageAvatar = holder.senderAvatar;
                    if (messageAvatar != null) {
                        messageAvatar.setAvatarUrl(this.imageUrl);
                        messageAvatar.setVip(this.vip);
                        messageAvatar.setOnClickListener(new TextAvatarClickListener(messageAvatar, messageAvatar, this));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("senderAvatar");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("message");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        // A missing holder view ends bind with an exception naming it. Steps before that point
        // have already changed the view.
        Intrinsics.throwUninitializedPropertyAccessException("message");
        throw null;
    }

    @Override
    public final int getReceivedLayout() {
        return 2131558684;
    }

    @Override
    public final int getSentLayout() {
        return 2131558685;
    }

    /**
     * Non-static inner class, so each holder is tied to the model instance that creates it.
     */
    public final class TextMessageHolder extends EpoxyHolder {
        public MessageAvatar senderAvatar;
        public TextView messageView;

        @Override
        public final void bindView(View view) {
            this.senderAvatar = (MessageAvatar) Objects.requireNonNull(view.findViewById(2131363155), "itemView.findViewById(R.id.senderAvatar)");
            View findViewById2 = view.findViewById(R.id.message);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.message)");
            this.messageView = (TextView) findViewById2;
        }
    }
}
