package app.chat.voice;

import ad.a_2;
import ad.l_2;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.q_2;
import bd.k_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.v_2;
import com.bumptech.glide.b_2;
import com.bumptech.glide.n_2;
import com.mobile.auth.R;
import pc.m_2;
import pub.fury.im.widget.MessageAvatar;

/**
 * Chat row for a name card: sender avatar with a VIP flag, a message image and a description.
 * Field values, null included, go to the views as they are.
 */
public abstract class NameCardMessageModel extends v_2<NameCardMessageModel.NameCardHolder> {
    public String messageImage;
    public l_2<? super View, m_2> onAvatarClick;
    public a_2<m_2> onItemClick;
    public String userDesc;
    public String userImage;
    public boolean vip;

    @Override
    public final void e(NameCardHolder holder) {
        k_2.f(holder, "holder");
        MessageAvatar messageAvatar = holder.senderAvatar;
        if (messageAvatar != null) {
            messageAvatar.setAvatarUrl(this.userImage);
            messageAvatar.setVip(this.vip);
            // A new listener is built on every bind, so a reused holder refers to this model
            // rather than one bound earlier.
            messageAvatar.setOnClickListener(new NameCardAvatarClickListener(messageAvatar, messageAvatar, this));
            ImageView imageView = holder.messageView;
            if (imageView != null) {
                n_2<Drawable> request = (n_2) b_2.f(imageView).l(this.messageImage).b();
                ImageView imageView2 = holder.messageView;
                if (imageView2 != null) {
                    request.G(imageView2);
                    TextView textView = holder.descView;
                    if (textView != null) {
                        textView.setText(this.userDesc);
                        View view = holder.itemView;
                        if (view != null) {
                            // Id 0 sends the whole-row tap to onItemClick, which is read when the
                            // tap happens.
                            view.setOnClickListener(new ActionClickListener(0, this));
                            return;
                        } else {
                            k_2.m("item");
                            throw null;
                        }
                    }
                    k_2.m("desc");
                    throw null;
                }
                k_2.m("message");
                throw null;
            }
            k_2.m("message");
            throw null;
        }
        k_2.m("senderAvatar");
        throw null;
    }

    @Override
    public final int h() {
        return 2131558682;
    }

    public static final class NameCardHolder extends s_2 {
        public View itemView;
        public TextView descView;
        public MessageAvatar senderAvatar;
        public ImageView messageView;

        @Override
        public final void a(View view) {
            this.itemView = q_2.a(view, "itemView", 2131362595, "itemView.findViewById(R.id.item)");
            View findViewById2 = view.findViewById(R.id.image);
            k_2.e(findViewById2, "itemView.findViewById(R.id.image)");
            this.senderAvatar = (MessageAvatar) findViewById2;
            View findViewById3 = view.findViewById(R.id.message);
            k_2.e(findViewById3, "itemView.findViewById(R.id.message)");
            this.messageView = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(2131362277);
            k_2.e(findViewById4, "itemView.findViewById(R.id.desc)");
            this.descView = (TextView) findViewById4;
        }
    }
}
