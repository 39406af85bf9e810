/*
 * Epoxy row model for a name card message. bind pushes the model's avatar URL, VIP flag, image URL
 * and description into a holder whose views bindView looked up first, and it wires two click
 * paths. Avatar taps go through NameCardAvatarClickListener to onAvatarClick with the avatar view,
 * and taps on the whole row go through ActionClickListener with id 0 to onItemClick. Both
 * callbacks are read from the model when the click happens, not when bind runs.
 */
package app.chat.voice;

import java.util.Objects;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.functions.Function1;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.mobile.auth.R;
import com.airbnb.epoxy.EpoxyHolder;
import pub.fury.im.widget.MessageAvatar;

public abstract class NameCardMessageModel extends EpoxyModelWithHolder<NameCardMessageModel.NameCardHolder> {
    public String messageImage;
    /**
     * Receives the tapped avatar view; when null, avatar taps have no effect.
     */
    public Function1<? super View, Unit> onAvatarClick;
    /**
     * Runs on a tap anywhere on the row; when null, row taps do nothing.
     */
    public Function0<Unit> onItemClick;
    public String userDesc;
    public String userImage;
    public boolean vip;

    @Override
    public final void bind(NameCardHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MessageAvatar messageAvatar = holder.senderAvatar;
        // If a holder field is null, as when bindView has not run, bind ends by throwing with that
        // property's name. Views handled earlier in the chain have already been updated by then.
        if (messageAvatar != null) {
            messageAvatar.setAvatarUrl(this.userImage);
            messageAvatar.setVip(this.vip);
            // The same avatar is passed both as the view to throttle and as the view handed to the
            // callback.
            messageAvatar.setOnClickListener(new NameCardAvatarClickListener(messageAvatar, messageAvatar, this));
            ImageView imageView = holder.messageView;
            if (imageView != null) {
                // Glide.with(imageView) ties the load to the view's lifecycle, and into replaces
                // any earlier request on the same view, so a recycled row does not end up showing
                // another row's image.
                RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(imageView).load(this.messageImage).centerCrop();
                ImageView imageView2 = holder.messageView;
                if (imageView2 != null) {
                    request.into(imageView2);
                    TextView textView = holder.descView;
                    if (textView != null) {
                        textView.setText(this.userDesc);
                        View view = holder.itemView;
                        if (view != null) {
                            view.setOnClickListener(new ActionClickListener(0, this));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("desc");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("message");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("senderAvatar");
        throw null;
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558682;
    }

    public static final class NameCardHolder extends EpoxyHolder {
        public View itemView;
        public TextView descView;
        public MessageAvatar senderAvatar;
        public ImageView messageView;

        @Override
        public final void bindView(View view) {
            // Each lookup fails at once with a NullPointerException if the layout lacks the view,
            // instead of leaving a null field for bind to trip on.
            this.itemView = Objects.requireNonNull(view.findViewById(2131362595), "itemView.findViewById(R.id.item)");
            View findViewById2 = view.findViewById(R.id.image);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.image)");
            this.senderAvatar = (MessageAvatar) findViewById2;
            View findViewById3 = view.findViewById(R.id.message);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.message)");
            this.messageView = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(2131362277);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.desc)");
            this.descView = (TextView) findViewById4;
        }
    }
}
