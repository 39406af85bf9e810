/*
 * Holder base that exposes the avatar view through a lazily bound property. It adds an
 * onItemViewReady hook, called right after ItemHolderBase.bind has stored the root view.
 */
package app.chat.items;

import android.view.View;

import app.list.EpoxyViewHolder;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import pub.fury.im.widget.MessageAvatar;

/**
 * 带有Avatar View的基类
 */
public class TTItemAvatarUI extends ItemHolderBase {
    /**
     * Property metadata for avatar, passed to avatarProperty.getValue as the key for the binding.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public final EpoxyViewHolder.ViewBindingProperty avatarProperty = EpoxyViewHolder.viewById(2131362019);

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl avatarReference = new PropertyReference1Impl(TTItemAvatarUI.class, "avatar", "getAvatar()Lpub/fury/im/widget/MessageAvatar;", 0);
        properties[0] = avatarReference;
        $$delegatedProperties = properties;
    }

    public final MessageAvatar getAvatar() {
        KProperty<Object> prop = $$delegatedProperties[0];
        return (MessageAvatar) avatarProperty.getValue(this, prop);
    }

    @Override
    public void bind(View itemView) {
        super.bind(itemView);
        // Runs after super.bind, so overrides see itemView2 already set and may replace it, as
        // NameCardHolder does.
        onItemViewReady(itemView);
    }

    public void onItemViewReady(View itemView) {
    }
}
