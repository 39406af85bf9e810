package app.relation;

import app.list.BoundViewHolder;
import bd.s_2;
import gd.KProperty;

/**
 * Holder for one liked-me row. Each field resolves a view by id, so every id must exist in the
 * layout the row inflates.
 */
public final class LikeMeViewHolder extends BoundViewHolder {
    /**
     * Eight descriptors, indexed 0 to 7 in the same order as the view fields. LikeMeItemModel.bind
     * addresses them by index, so reordering this array or the fields breaks the pairing.
     */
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
        // The length must equal the number of view fields, which is eight. Adding a view means
        // extending both this array and the field list.
        KProperty[] properties = new KProperty[8];
        properties[0] = new s_2(LikeMeViewHolder.class, "avatarImage", "getAvatarImage()Landroid/widget/ImageView;");
        properties[1] = new s_2(LikeMeViewHolder.class, "nicknameText", "getNicknameText()Landroid/widget/TextView;");
        properties[2] = new s_2(LikeMeViewHolder.class, "sexAgeView", "getSexAgeView()Lcn/jalvatra/android/theme/cell/SexAgeView;");
        properties[3] = new s_2(LikeMeViewHolder.class, "heightText", "getHeightText()Landroid/widget/TextView;");
        properties[4] = new s_2(LikeMeViewHolder.class, "likeBtn", "getLikeBtn()Landroid/widget/Button;");
        properties[5] = new s_2(LikeMeViewHolder.class, "sayhiBtn", "getSayhiBtn()Landroid/widget/Button;");
        properties[6] = new s_2(LikeMeViewHolder.class, "goChatBtn", "getGoChatBtn()Landroid/widget/Button;");
        properties[7] = new s_2(LikeMeViewHolder.class, "itemRootView", "getItemRootView()Landroid/view/View;");
        viewProperties = properties;
    }
}
