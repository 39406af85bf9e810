/*
 * Holds the three views of a notice row, each looked up by id through the base holder's
 * view-binding properties. The properties array gives each binding its property reference in a
 * fixed order: content, avatar, add time. NoticeItem reads these as indexes 0, 1 and 2.
 */
package app.notice3;

import android.widget.TextView;

import app.list.EpoxyViewHolder;

import kotlin.reflect.KProperty;

import com.mobile.auth.R;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class NoticeViewHolder extends EpoxyViewHolder {
    public static final KProperty<Object>[] properties = new KProperty[]{new PropertyReference1Impl(NoticeViewHolder.class, "contentText", "getContentText()Landroid/widget/TextView;", 0), new PropertyReference1Impl(NoticeViewHolder.class, "avatarImageView", "getAvatarImageView()Landroid/widget/ImageView;", 0), new PropertyReference1Impl(NoticeViewHolder.class, "addTimeText", "getAddTimeText()Landroid/widget/TextView;", 0)};
    public final EpoxyViewHolder.ViewBindingProperty contentText = viewById(R.id.content);
    public final EpoxyViewHolder.ViewBindingProperty avatarImageView = viewById(2131362019);
    public final EpoxyViewHolder.ViewBindingProperty addTimeText = viewById(2131361928);

    /**
     * Named accessor for the content text view, which NoticeItem uses for both the text and the
     * background.
     */
    public final TextView getContentText2() {
        return (TextView) this.contentText.getValue(this, properties[0]);
    }
}
