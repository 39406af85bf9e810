/*
 * Concrete Epoxy model for a gift message: its setters fill the fields that GiftMessageModelBase
 * binds and that MessageModelBase uses to pick the layout. Every setter runs onMutation before
 * writing, so Epoxy's debug validation can catch a change made after the model was added to a
 * controller. addTo records the hashCode at that moment and the pre- and post-bind hooks compare
 * against it, which is why equals and hashCode cover every bound field.
 */
package app.chat.voice;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import chat.ui.GiftAvatarClick;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class GiftMessageModel
extends GiftMessageModelBase
implements GeneratedModel<GiftMessageModelBase.GiftHolder> {

   /**
    * The value is later used by bind as the source for the gift image.
    */
   public final GiftMessageModel setGiftId(String giftId) {
      onMutation();
      this.giftId = giftId;
      return this;
   }

   public final GiftMessageModel setGiftName(String giftName) {
      onMutation();
      this.giftName = giftName;
      return this;
   }

   public final GiftMessageModel setImage(String image) {
      onMutation();
      this.image = image;
      return this;
   }

   public final GiftMessageModel setSentByCurrentUser(boolean isSendByCurrentUser) {
      onMutation();
      this.sentByCurrentUser = isSendByCurrentUser;
      return this;
   }

   public final GiftMessageModel setClickAction(GiftAvatarClick giftAvatarClick) {
      onMutation();
      this.clickAction = giftAvatarClick;
      return this;
   }

   public final GiftMessageModel setVip(boolean vip) {
      onMutation();
      this.vip = vip;
      return this;
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, GiftHolder holder, int position) {
      // Throws, naming this stage, if the hashCode no longer matches the one recorded when the
      // model was added.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void handlePostBind(GiftHolder holder, int position) {
      // Repeats the check after bind so writes made during bind itself are caught.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      // Runs after the super call and stores the current hashCode and controller for the bind-time
      // checks.
      addWithDebugValidation(controller);
   }

   /**
    * Two models are equal only with the same concrete class, equal base state and equal values in
    * each field the hash uses; a pair of nulls counts as a match.
    */
   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof GiftMessageModel)) {
         return false;
      } else if (!super.equals(obj)) {
         return false;
      } else {
         GiftMessageModel that = (GiftMessageModel)obj;
         if (this.image != null) {
            if (!this.image.equals(that.image)) {
               return false;
            }
         } else if (that.image != null) {
            return false;
         }

         if (this.giftId != null) {
            if (!this.giftId.equals(that.giftId)) {
               return false;
            }
         } else if (that.giftId != null) {
            return false;
         }

         if (this.giftName != null) {
            if (!this.giftName.equals(that.giftName)) {
               return false;
            }
         } else if (that.giftName != null) {
            return false;
         }

         if (this.sentByCurrentUser != that.sentByCurrentUser) {
            return false;
         } else {
            if (this.clickAction != null) {
               if (!this.clickAction.equals(that.clickAction)) {
                  return false;
               }
            } else if (that.clickAction != null) {
               return false;
            }

            if (this.clickFilter != null) {
               if (!this.clickFilter.equals(that.clickFilter)) {
                  return false;
               }
            } else if (that.clickFilter != null) {
               return false;
            }

            return this.vip == that.vip;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      // Base hash times 31^5, then (result + fieldHash) * 31 per field in wrapping int arithmetic;
      // with all fields null or false the result is super.hashCode() * 31^11, plus 1 if vip.
      result = result * 31 * 31 * 31 * 31 * 31;
      result = (result + (this.image != null ? this.image.hashCode() : 0)) * 31;
      result = (result + (this.giftId != null ? this.giftId.hashCode() : 0)) * 31;
      result = (result + (this.giftName != null ? this.giftName.hashCode() : 0)) * 31;
      result = (result + (this.sentByCurrentUser ? 1 : 0)) * 31;
      result = (result + (this.clickAction != null ? this.clickAction.hashCode() : 0)) * 31;
      result = (result + (this.clickFilter != null ? this.clickFilter.hashCode() : 0)) * 31;
      result = result + (this.vip ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      // clickAction and clickFilter are left out; the base description follows the closing brace.
      return "GiftMessageModel_{image=" + this.image + ", giftId=" + this.giftId + ", giftName=" + this.giftName + ", isSendByCurrentUser=" + this.sentByCurrentUser + ", vip=" + this.vip + "}" + super.toString();
   }

   /**
    * Typed alias of id(long) that keeps GiftMessageModel as the chain type.
    */
   public final GiftMessageModel withId(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   /**
    * Nothing is torn down; the next bind sets the avatar listener again.
    */
   @Override
   public final void unbind(GiftHolder holder) {

   }


   @Override
   public final GiftMessageModelBase.GiftHolder createNewHolder(ViewParent parent) {
      // GiftHolder is an inner class of the base model, so it must be created through this
      // instance; parent is unused.
      return this.new GiftHolder();

   }

   @Override
   public final boolean isSentByCurrentUser() {
      // getDefaultLayout uses this to choose the sent layout over the received one.
      return this.sentByCurrentUser;
   }
}
