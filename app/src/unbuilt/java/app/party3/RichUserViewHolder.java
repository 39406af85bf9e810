package app.party3;

import app.list.BaseEpoxyHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

/**
 * View bindings for one rank-list row, each looked up by view id.
 */
public final class RichUserViewHolder extends BaseEpoxyHolder {
    public static final KProperty<Object>[] properties;
    public final BaseEpoxyHolder.ViewBindingProperty numberText = BaseEpoxyHolder.viewById(2131362842);
    /**
     * These ids match the ones RichListFragment reads from each podium slot, so a row and a podium
     * slot use the same child ids.
     */
    public final BaseEpoxyHolder.ViewBindingProperty avatarImage = BaseEpoxyHolder.viewById(2131362019);
    public final BaseEpoxyHolder.ViewBindingProperty nicknameText = BaseEpoxyHolder.viewById(2131362817);
    public final BaseEpoxyHolder.ViewBindingProperty sexAndAgeContainer = BaseEpoxyHolder.viewById(2131363162);
    public final BaseEpoxyHolder.ViewBindingProperty sexIcon = BaseEpoxyHolder.viewById(2131363165);
    public final BaseEpoxyHolder.ViewBindingProperty ageText = BaseEpoxyHolder.viewById(2131361935);
    public final BaseEpoxyHolder.ViewBindingProperty richValueText = BaseEpoxyHolder.viewById(2131363059);
    public final BaseEpoxyHolder.ViewBindingProperty itemRootView = BaseEpoxyHolder.viewById(2131363058);

    static {
        // RichUserModel.e reads properties[0] through properties[7] assuming exactly this order.
        // Reordering or inserting entries would bind the wrong view to each field.
        KProperty[] refArr = new KProperty[8];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(RichUserViewHolder.class, "numberText", "getNumberText()Landroid/widget/TextView;", 0);
        // getClass is called on Reflection.factory once, before any property reference is stored.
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
