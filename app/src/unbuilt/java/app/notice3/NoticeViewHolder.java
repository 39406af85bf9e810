package app.notice3;

import android.widget.TextView;

import app.list.EpoxyViewHolder;

import bd.s_2;

import com.mobile.auth.R;

public final class NoticeViewHolder extends EpoxyViewHolder {
    /**
     * Order matters: index 0 is the content text, 1 the avatar image, 2 the add-time text.
     * NoticeItem reads indexes 1 and 2 directly, so keep that order.
     */
    public static final gd.h_2<Object>[] properties = new gd.h_2[]{new s_2(NoticeViewHolder.class, "contentText", "getContentText()Landroid/widget/TextView;"), new s_2(NoticeViewHolder.class, "avatarImageView", "getAvatarImageView()Landroid/widget/ImageView;"), new s_2(NoticeViewHolder.class, "addTimeText", "getAddTimeText()Landroid/widget/TextView;")};
    public final EpoxyViewHolder.ViewBindingProperty contentText = viewById(R.id.content);
    public final EpoxyViewHolder.ViewBindingProperty avatarImageView = viewById(2131362019);
    public final EpoxyViewHolder.ViewBindingProperty addTimeText = viewById(2131361928);

    public final TextView getContentText2() {
        return (TextView) this.contentText.getValue(this, properties[0]);
    }
}
