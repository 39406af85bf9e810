/*
 * Holds the views of one rich-list row, each found by id through an EpoxyViewHolder.viewById
 * delegate. The static properties array gives each delegate the KProperty that RichUserModel.bind
 * reads it with. Entry i must describe the field bound with properties[i] there, or a delegate
 * would be read with the wrong property.
 */
package app.party3;

import app.list.EpoxyViewHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class RichUserViewHolder extends EpoxyViewHolder {
    /**
     * Eight references built once per class, in the order numberText, avatarImage, nicknameText,
     * sexAndAgeContainer, sexIcon, ageText, richValueText, itemRootView.
     */
    public static final KProperty<Object>[] properties;
    /**
     * The avatar, nickname, sex-and-age container, sex icon and age ids match those the podium
     * looks up, while the rank, value and root ids are used only here.
     */
    public final EpoxyViewHolder.ViewBindingProperty numberText = EpoxyViewHolder.viewById(2131362842);
    public final EpoxyViewHolder.ViewBindingProperty avatarImage = EpoxyViewHolder.viewById(2131362019);
    public final EpoxyViewHolder.ViewBindingProperty nicknameText = EpoxyViewHolder.viewById(2131362817);
    public final EpoxyViewHolder.ViewBindingProperty sexAndAgeContainer = EpoxyViewHolder.viewById(2131363162);
    public final EpoxyViewHolder.ViewBindingProperty sexIcon = EpoxyViewHolder.viewById(2131363165);
    public final EpoxyViewHolder.ViewBindingProperty ageText = EpoxyViewHolder.viewById(2131361935);
    public final EpoxyViewHolder.ViewBindingProperty richValueText = EpoxyViewHolder.viewById(2131363059);
    public final EpoxyViewHolder.ViewBindingProperty itemRootView = EpoxyViewHolder.viewById(2131363058);

    static {
        KProperty[] refArr = new KProperty[8];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(RichUserViewHolder.class, "numberText", "getNumberText()Landroid/widget/TextView;", 0);
        refArr[0] = propertyReference1Impl;
        refArr[1] = new PropertyReference1Impl(RichUserViewHolder.class, "avatarImage", "getAvatarImage()Landroid/widget/ImageView;", 0);
        refArr[2] = new PropertyReference1Impl(RichUserViewHolder.class, "nicknameText", "getNicknameText()Landroid/widget/TextView;", 0);
        refArr[3] = new PropertyReference1Impl(RichUserViewHolder.class, "sexAndAgeContainer", "getSexAndAgeContainer()Landroid/view/View;", 0);
        refArr[4] = new PropertyReference1Impl(RichUserViewHolder.class, "sexIcon", "getSexIcon()Landroid/widget/ImageView;", 0);
        refArr[5] = new PropertyReference1Impl(RichUserViewHolder.class, "ageText", "getAgeText()Landroid/widget/TextView;", 0);
        refArr[6] = new PropertyReference1Impl(RichUserViewHolder.class, "richValueText", "getRichValueText()Landroid/widget/TextView;", 0);
        refArr[7] = new PropertyReference1Impl(RichUserViewHolder.class, "itemRootView", "getItemRootView()Landroid/view/View;", 0);
        properties = refArr;
    }
}
