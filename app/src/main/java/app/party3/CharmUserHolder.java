/*
 * Holds the views of one ranked-list row for CharmUserModelBase.bind. Each ViewBindingProperty is
 * built from a view id through EpoxyViewHolder.viewById and is read with getValue(holder,
 * property). The static viewProperties array supplies, in a fixed order, the KProperty that bind
 * passes for each field. The order is: 0 number, 1 avatar, 2 nickname, 3 sex-and-age container, 4
 * sex icon, 5 age, 6 rich value, 7 item root. The getter signatures in the array record the
 * expected view types, and bind casts each value to the matching one.
 */
package app.party3;

import app.list.EpoxyViewHolder;

import cn.jalvatra.android.R;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class CharmUserHolder extends EpoxyViewHolder {
    public final EpoxyViewHolder.ViewBindingProperty numberText = EpoxyViewHolder.viewById(R.id.numberTextView);
    public final EpoxyViewHolder.ViewBindingProperty avatarImage = EpoxyViewHolder.viewById(R.id.avatar);
    public final EpoxyViewHolder.ViewBindingProperty nicknameText = EpoxyViewHolder.viewById(R.id.nicknameTextView);
    public final EpoxyViewHolder.ViewBindingProperty sexAndAgeContainer = EpoxyViewHolder.viewById(R.id.sexAndAgeContainer);
    public final EpoxyViewHolder.ViewBindingProperty sexIcon = EpoxyViewHolder.viewById(R.id.sexIconImage);
    public final EpoxyViewHolder.ViewBindingProperty ageText = EpoxyViewHolder.viewById(R.id.ageTextView);
    public final EpoxyViewHolder.ViewBindingProperty richValueText = EpoxyViewHolder.viewById(2131363059);
    public final EpoxyViewHolder.ViewBindingProperty itemRootView = EpoxyViewHolder.viewById(R.id.itemRootView);


    static {
        // bind reads properties[i] for field i, so the indexes here and in bind must stay in step.
        // Adding a view means growing the array and appending a new index in both places.
        KProperty[] properties = new KProperty[8];
        PropertyReference1Impl numberProperty = new PropertyReference1Impl(CharmUserHolder.class, "numberText", "getNumberText()Landroid/widget/TextView;", 0);
        properties[0] = numberProperty;
        properties[1] = new PropertyReference1Impl(CharmUserHolder.class, "avatarImage", "getAvatarImage()Landroid/widget/ImageView;", 0);
        properties[2] = new PropertyReference1Impl(CharmUserHolder.class, "nicknameText", "getNicknameText()Landroid/widget/TextView;", 0);
        properties[3] = new PropertyReference1Impl(CharmUserHolder.class, "sexAndAgeContainer", "getSexAndAgeContainer()Landroid/view/View;", 0);
        properties[4] = new PropertyReference1Impl(CharmUserHolder.class, "sexIcon", "getSexIcon()Landroid/widget/ImageView;", 0);
        properties[5] = new PropertyReference1Impl(CharmUserHolder.class, "ageText", "getAgeText()Landroid/widget/TextView;", 0);
        properties[6] = new PropertyReference1Impl(CharmUserHolder.class, "richValueText", "getRichValueText()Landroid/widget/TextView;", 0);
        properties[7] = new PropertyReference1Impl(CharmUserHolder.class, "itemRootView", "getItemRootView()Landroid/view/View;", 0);

        viewProperties = properties;
    }


    /**
     * Assigned only in the static block above, which runs when the class is initialized and before
     * any bind can read it.
     */
    public static final KProperty<Object>[] viewProperties;
}
