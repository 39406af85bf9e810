/*
 * Holder for one like-me row: each field is a binding property created from a view id, and the
 * static array lists a property reference for each field in a fixed order. LikeMeItemModel.bind
 * reads a view by passing the holder and the reference at the matching index to that field's
 * getValue.
 */
package app.relation;

import app.list.BoundViewHolder;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class LikeMeViewHolder extends BoundViewHolder {
    public static final KProperty<Object>[] viewProperties;
    public final BoundViewHolder.ViewBindingProperty avatarImage = BoundViewHolder.viewById(2131362019);
    public final BoundViewHolder.ViewBindingProperty nicknameText = BoundViewHolder.viewById(2131362812);
    public final BoundViewHolder.ViewBindingProperty sexAgeView = BoundViewHolder.viewById(2131363161);
    public final BoundViewHolder.ViewBindingProperty heightText = BoundViewHolder.viewById(2131362507);
    public final BoundViewHolder.ViewBindingProperty likeBtn = BoundViewHolder.viewById(2131362639);
    public final BoundViewHolder.ViewBindingProperty sayhiBtn = BoundViewHolder.viewById(2131363087);
    public final BoundViewHolder.ViewBindingProperty goChatBtn = BoundViewHolder.viewById(2131362477);
    public final BoundViewHolder.ViewBindingProperty itemRootView = BoundViewHolder.viewById(2131363068);

    static {
        // The index order is a contract with bind, which uses 0 for the avatar through 7 for the
        // row root, so reordering or inserting entries pairs a delegate with the wrong reference.
        // Each descriptor names a getter and its return type; for example, index 4 is getLikeBtn
        // returning Button, which bind casts to Button.
        KProperty[] properties = new KProperty[8];
        properties[0] = new PropertyReference1Impl(LikeMeViewHolder.class, "avatarImage", "getAvatarImage()Landroid/widget/ImageView;", 0);
        properties[1] = new PropertyReference1Impl(LikeMeViewHolder.class, "nicknameText", "getNicknameText()Landroid/widget/TextView;", 0);
        properties[2] = new PropertyReference1Impl(LikeMeViewHolder.class, "sexAgeView", "getSexAgeView()Lcn/jalvatra/android/theme/cell/SexAgeView;", 0);
        properties[3] = new PropertyReference1Impl(LikeMeViewHolder.class, "heightText", "getHeightText()Landroid/widget/TextView;", 0);
        properties[4] = new PropertyReference1Impl(LikeMeViewHolder.class, "likeBtn", "getLikeBtn()Landroid/widget/Button;", 0);
        properties[5] = new PropertyReference1Impl(LikeMeViewHolder.class, "sayhiBtn", "getSayhiBtn()Landroid/widget/Button;", 0);
        properties[6] = new PropertyReference1Impl(LikeMeViewHolder.class, "goChatBtn", "getGoChatBtn()Landroid/widget/Button;", 0);
        properties[7] = new PropertyReference1Impl(LikeMeViewHolder.class, "itemRootView", "getItemRootView()Landroid/view/View;", 0);
        viewProperties = properties;
    }
}
