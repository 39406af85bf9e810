package app.voicecall;

import android.widget.TextView;

import app.list.EpoxyViewHolder;

import bd.s_2;
import bd.z;

/**
 * Row views looked up by id on first access. Each property must be read with its own delegate from
 * propertyDelegates, matched by index.
 */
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
   public static final gd.h_2<Object>[] propertyDelegates;

   static {
      // Index is the contract with callers: 1 is nicknameTv, 2 actionBtn, 5 ageTv, 8 onlineBadge.
      // Reordering silently pairs a property with the wrong delegate.
      gd.h_2[] delegates = new gd.h_2[9];
      s_2 itemProperty = new s_2(UserViewHolder.class, "item", "getItem()Landroid/view/View;");
      z.a.getClass();
      delegates[0] = itemProperty;
      delegates[1] = new s_2(UserViewHolder.class, "nicknameTv", "getNicknameTv()Landroid/widget/TextView;");
      delegates[2] = new s_2(UserViewHolder.class, "actionBtn", "getActionBtn()Landroid/widget/ImageButton;");
      delegates[3] = new s_2(UserViewHolder.class, "avatarImg", "getAvatarImg()Landroid/widget/ImageView;");
      delegates[4] = new s_2(UserViewHolder.class, "sexIcon", "getSexIcon()Landroid/widget/ImageView;");
      delegates[5] = new s_2(UserViewHolder.class, "ageTv", "getAgeTv()Landroid/widget/TextView;");
      delegates[6] = new s_2(UserViewHolder.class, "sloganTv", "getSloganTv()Landroid/widget/TextView;");
      delegates[7] = new s_2(UserViewHolder.class, "sexAgeItem", "getSexAgeItem()Landroid/view/View;");
      delegates[8] = new s_2(UserViewHolder.class, "onlineBadge", "getOnlineBadge()Landroid/view/View;");
      propertyDelegates = delegates;
   }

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

   /**
    * Only the nickname has a getter; the model reads other views directly with their delegate
    * index.
    */
   public final TextView getNicknameTv() {
      return (TextView)this.nicknameTv.getValue(this, propertyDelegates[1]);
   }
}
