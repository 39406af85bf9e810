/*
 * View holder for one recommended-user row that binds its child views by id through lazily
 * resolved delegated properties. Each ViewBindingProperty field is read with getValue(holder,
 * property), where property is the delegatedProperties entry that describes that field. The
 * model's bind reads the fields directly and picks the metadata by array index, so the fields and
 * the array must stay aligned.
 */
package app.recommend;

import android.widget.TextView;

import app.list.EpoxyViewHolder;
import kotlin.jvm.internal.PropertyReference1Impl;
import cn.jalvatra.android.R;
import kotlin.reflect.KProperty;

public final class UserItemHolder extends EpoxyViewHolder {
    /**
     * The order is fixed: 0 item, 1 nicknameTv, 2 distanceTv, 3 actionBtn, 4 avatarImg, 5 sexIcon,
     * 6 ageTv, 7 sexAgeItem, 8 onlineIcon. Inserting or reordering an entry would desynchronise it
     * from the indices hard-coded in UserItemModel.bind and in getNicknameTv.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new PropertyReference1Impl(UserItemHolder.class, "item", "getItem()Landroid/view/View;", 0), new PropertyReference1Impl(UserItemHolder.class, "nicknameTv", "getNicknameTv()Landroid/widget/TextView;", 0), new PropertyReference1Impl(UserItemHolder.class, "distanceTv", "getDistanceTv()Landroid/widget/TextView;", 0), new PropertyReference1Impl(UserItemHolder.class, "actionBtn", "getActionBtn()Landroid/widget/ImageButton;", 0), new PropertyReference1Impl(UserItemHolder.class, "avatarImg", "getAvatarImg()Landroid/widget/ImageView;", 0), new PropertyReference1Impl(UserItemHolder.class, "sexIcon", "getSexIcon()Landroid/widget/ImageView;", 0), new PropertyReference1Impl(UserItemHolder.class, "ageTv", "getAgeTv()Landroid/widget/TextView;", 0), new PropertyReference1Impl(UserItemHolder.class, "sexAgeItem", "getSexAgeItem()Landroid/view/View;", 0), new PropertyReference1Impl(UserItemHolder.class, "onlineIcon", "getOnlineIcon()Landroid/view/View;", 0)};
    public final ViewBindingProperty item = EpoxyViewHolder.viewById(R.id.item);
    public final ViewBindingProperty nicknameTv = EpoxyViewHolder.viewById(R.id.nickname_tv);
    public final ViewBindingProperty distanceTv = EpoxyViewHolder.viewById(R.id.distance_tv);
    public final ViewBindingProperty actionBtn = EpoxyViewHolder.viewById(R.id.action_btn);
    public final ViewBindingProperty avatarImg = EpoxyViewHolder.viewById(R.id.avatar_img);
    public final ViewBindingProperty sexIcon = EpoxyViewHolder.viewById(R.id.sex_icon);
    public final ViewBindingProperty ageTv = EpoxyViewHolder.viewById(R.id.age_tv);
    public final ViewBindingProperty sexAgeItem = EpoxyViewHolder.viewById(R.id.sex_age_item);
    public final ViewBindingProperty onlineIcon = EpoxyViewHolder.viewById(R.id.online_icon);

    public final TextView getNicknameTv() {
        // Index 1 is the nicknameTv entry.
        return (TextView) this.nicknameTv.getValue(this, delegatedProperties[1]);
    }
}
