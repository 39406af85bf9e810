/*
 * Holds the views of one user row for an Epoxy model. Each view is looked up by id through a
 * binding property and read with getValue, which takes the matching KProperty from
 * propertyDelegates. UserVoiceCallModel reads the views by fixed indices into that array, so the
 * array order must stay aligned with the fields it describes.
 */
package app.voicecall;

import android.widget.TextView;

import app.list.EpoxyViewHolder;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class UserViewHolder extends EpoxyViewHolder {
   public final EpoxyViewHolder.ViewBindingProperty item;
   public final EpoxyViewHolder.ViewBindingProperty nicknameTv;
   public final EpoxyViewHolder.ViewBindingProperty actionBtn;
   public final EpoxyViewHolder.ViewBindingProperty avatarImg;
   public final EpoxyViewHolder.ViewBindingProperty sexIcon;
   public final EpoxyViewHolder.ViewBindingProperty ageTv;
   public final EpoxyViewHolder.ViewBindingProperty sloganTv;
   public final EpoxyViewHolder.ViewBindingProperty sexAgeItem;
   public final EpoxyViewHolder.ViewBindingProperty onlineBadge;
   /**
    * Index order is 0 item, 1 nicknameTv, 2 actionBtn, 3 avatarImg, 4 sexIcon, 5 ageTv, 6
    * sloganTv, 7 sexAgeItem and 8 onlineBadge.
    */
   public static final KProperty<Object>[] propertyDelegates;

   static {
      // The array has nine slots, one per binding field. Adding a view means growing the array and
      // giving the new view its own index.
      KProperty[] delegates = new KProperty[9];
      PropertyReference1Impl itemProperty = new PropertyReference1Impl(UserViewHolder.class, "item", "getItem()Landroid/view/View;", 0);
      delegates[0] = itemProperty;
      delegates[1] = new PropertyReference1Impl(UserViewHolder.class, "nicknameTv", "getNicknameTv()Landroid/widget/TextView;", 0);
      delegates[2] = new PropertyReference1Impl(UserViewHolder.class, "actionBtn", "getActionBtn()Landroid/widget/ImageButton;", 0);
      delegates[3] = new PropertyReference1Impl(UserViewHolder.class, "avatarImg", "getAvatarImg()Landroid/widget/ImageView;", 0);
      delegates[4] = new PropertyReference1Impl(UserViewHolder.class, "sexIcon", "getSexIcon()Landroid/widget/ImageView;", 0);
      delegates[5] = new PropertyReference1Impl(UserViewHolder.class, "ageTv", "getAgeTv()Landroid/widget/TextView;", 0);
      delegates[6] = new PropertyReference1Impl(UserViewHolder.class, "sloganTv", "getSloganTv()Landroid/widget/TextView;", 0);
      delegates[7] = new PropertyReference1Impl(UserViewHolder.class, "sexAgeItem", "getSexAgeItem()Landroid/view/View;", 0);
      delegates[8] = new PropertyReference1Impl(UserViewHolder.class, "onlineBadge", "getOnlineBadge()Landroid/view/View;", 0);
      propertyDelegates = delegates;
   }

   /**
    * Each id must match a view in the layout from getDefaultLayout, with the type its descriptor
    * names, such as ImageButton for actionBtn.
    */
   public UserViewHolder() {
      this.item = EpoxyViewHolder.viewById(2131362595);
      this.nicknameTv = EpoxyViewHolder.viewById(2131362812);
      this.actionBtn = EpoxyViewHolder.viewById(2131361889);
      this.avatarImg = EpoxyViewHolder.viewById(2131362019);
      this.sexIcon = EpoxyViewHolder.viewById(2131363158);
      this.ageTv = EpoxyViewHolder.viewById(2131361932);
      this.sloganTv = EpoxyViewHolder.viewById(2131363191);
      this.sexAgeItem = EpoxyViewHolder.viewById(2131363159);
      this.onlineBadge = EpoxyViewHolder.viewById(2131362891);
   }

   public final TextView getNicknameTv() {
      // This is the only accessor defined here. The other views are read from their fields with an
      // explicit index into propertyDelegates.
      return (TextView)this.nicknameTv.getValue(this, propertyDelegates[1]);
   }
}
