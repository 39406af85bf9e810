package app.party3;

import app.list.EpoxyViewHolder;

import cn.jalvatra.android.R;

/**
 * View bindings for one charm row. Each property is looked up by id in the row's layout.
 */
public final class CharmUserHolder extends EpoxyViewHolder {
    public final EpoxyViewHolder.ViewBindingProperty numberText = EpoxyViewHolder.viewById(R.id.numberTextView);
    public final EpoxyViewHolder.ViewBindingProperty avatarImage = EpoxyViewHolder.viewById(R.id.avatar);
    public final EpoxyViewHolder.ViewBindingProperty nicknameText = EpoxyViewHolder.viewById(R.id.nicknameTextView);
    public final EpoxyViewHolder.ViewBindingProperty sexAndAgeContainer = EpoxyViewHolder.viewById(R.id.sexAndAgeContainer);
    public final EpoxyViewHolder.ViewBindingProperty sexIcon = EpoxyViewHolder.viewById(R.id.sexIconImage);
    public final EpoxyViewHolder.ViewBindingProperty ageText = EpoxyViewHolder.viewById(R.id.ageTextView);
    /**
     * This binding uses a raw id, unlike the R references around it.
     */
    public final EpoxyViewHolder.ViewBindingProperty richValueText = EpoxyViewHolder.viewById(2131363059);
    public final EpoxyViewHolder.ViewBindingProperty itemRootView = EpoxyViewHolder.viewById(R.id.itemRootView);


    static {
        // Array order is the contract with CharmUserModelBase.e, which reads slots 0 to 7 as
        // number, avatar, nickname, sex-and-age container, sex icon, age, rich value and item
        // root. Reordering either side binds the wrong views.
        gd.h_2[] properties = new gd.h_2[8];
        bd.s_2 numberProperty = new bd.s_2(CharmUserHolder.class, "numberText", "getNumberText()Landroid/widget/TextView;");

        bd.z.a.getClass();

        properties[0] = numberProperty;
        properties[1] = new bd.s_2(CharmUserHolder.class, "avatarImage", "getAvatarImage()Landroid/widget/ImageView;");
        properties[2] = new bd.s_2(CharmUserHolder.class, "nicknameText", "getNicknameText()Landroid/widget/TextView;");
        properties[3] = new bd.s_2(CharmUserHolder.class, "sexAndAgeContainer", "getSexAndAgeContainer()Landroid/view/View;");
        properties[4] = new bd.s_2(CharmUserHolder.class, "sexIcon", "getSexIcon()Landroid/widget/ImageView;");
        properties[5] = new bd.s_2(CharmUserHolder.class, "ageText", "getAgeText()Landroid/widget/TextView;");
        properties[6] = new bd.s_2(CharmUserHolder.class, "richValueText", "getRichValueText()Landroid/widget/TextView;");
        properties[7] = new bd.s_2(CharmUserHolder.class, "itemRootView", "getItemRootView()Landroid/view/View;");

        viewProperties = properties;
    }


    public static final gd.h_2<Object>[] viewProperties;
}
