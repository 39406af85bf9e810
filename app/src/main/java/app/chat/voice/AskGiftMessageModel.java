/*
 * Concrete Epoxy model for an ask-gift message: chained setters fill the fields that
 * AskGiftMessageModelBase binds and that MessageModelBase uses to pick the layout. Every setter
 * calls onMutation before writing, so Epoxy's debug validation can reject a change made after the
 * model was added to a controller. addTo records the hashCode at that moment and the pre- and
 * post-bind hooks compare against it, so equals and hashCode must cover every field that affects
 * the bound row.
 */
package app.chat.voice;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import chat.ui.RequestGiftAvatarClick;
import chat.ui.RequestGiftClick;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class AskGiftMessageModel
extends AskGiftMessageModelBase
implements GeneratedModel<AskGiftMessageModelBase.AskGiftHolder> {

   public final AskGiftMessageModel setDesc(String desc) {
      onMutation();
      this.desc = desc;
      return this;
   }

   public final AskGiftMessageModel setCount(Long count) {
      onMutation();
      this.count = count;
      return this;
   }

   /**
    * The gift id is stored in giftImageUrl, which bind hands to the image loader and toString
    * labels as giftId.
    */
   public final AskGiftMessageModel setGiftId(String giftId) {
      onMutation();
      this.giftImageUrl = giftId;
      return this;
   }

   public final AskGiftMessageModel setImage(String image) {
      onMutation();
      this.image = image;
      return this;
   }

   public final AskGiftMessageModel setSentByCurrentUser(boolean isSendByCurrentUser) {
      onMutation();
      this.sentByCurrentUser = isSendByCurrentUser;
      return this;
   }

   public final AskGiftMessageModel setAgreeAction(RequestGiftClick agreeAction) {
      this.onMutation();
      this.agreeAction = agreeAction;
      return this;
   }

   public final AskGiftMessageModel setClickAction(RequestGiftAvatarClick clickAction) {
      this.onMutation();
      this.clickAction = clickAction;
      return this;
   }

   public final AskGiftMessageModel setVip(boolean vip) {
      onMutation();
      this.vip = vip;
      return this;
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, AskGiftHolder holder, int position) {
      // Throws with this message if the hashCode recorded by addTo no longer matches, meaning a
      // setter ran after the model was added.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void handlePostBind(AskGiftHolder holder, int position) {
      // Same check after bind, catching writes made during bind itself.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      // The super call comes first; addWithDebugValidation then stores the controller and current
      // hashCode that the bind-time checks compare against.
      super.addTo(controller);
      addWithDebugValidation(controller);

   }

   /**
    * Equal only with the same concrete class, equal base state from super.equals and equal values
    * in each field the hash uses, including clickFilter; two nulls count as a match.
    */
   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof AskGiftMessageModel)) {
         return false;
      } else if (!super.equals(obj)) {
         return false;
      } else {
         AskGiftMessageModel that = (AskGiftMessageModel)obj;
         if (this.image != null) {
            if (!this.image.equals(that.image)) {
               return false;
            }
         } else if (that.image != null) {
            return false;
         }

         if (this.giftImageUrl != null) {
            if (!this.giftImageUrl.equals(that.giftImageUrl)) {
               return false;
            }
         } else if (that.giftImageUrl != null) {
            return false;
         }

         if (this.count != null) {
            if (!this.count.equals(that.count)) {
               return false;
            }
         } else if (that.count != null) {
            return false;
         }

         if (this.desc != null) {
            if (!this.desc.equals(that.desc)) {
               return false;
            }
         } else if (that.desc != null) {
            return false;
         }

         if (this.agreeAction != null) {
            if (!this.agreeAction.equals(that.agreeAction)) {
               return false;
            }
         } else if (that.agreeAction != null) {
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
      // with every field null or false this gives super.hashCode() * 31^13, and vip adds 1 at the
      // end.
      result = result * 31 * 31 * 31 * 31 * 31;
      result = (result + (this.image != null ? this.image.hashCode() : 0)) * 31;
      result = (result + (this.giftImageUrl != null ? this.giftImageUrl.hashCode() : 0)) * 31;
      result = (result + (this.count != null ? this.count.hashCode() : 0)) * 31;
      result = (result + (this.desc != null ? this.desc.hashCode() : 0)) * 31;
      result = (result + (this.agreeAction != null ? this.agreeAction.hashCode() : 0)) * 31;
      result = (result + (this.sentByCurrentUser ? 1 : 0)) * 31;
      result = (result + (this.clickAction != null ? this.clickAction.hashCode() : 0)) * 31;
      result = (result + (this.clickFilter != null ? this.clickFilter.hashCode() : 0)) * 31;
      result = result + (this.vip ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      // The three action fields are left out of the text; the base description follows the closing
      // brace.
      return "AskGiftMessageModel_{image=" + this.image + ", giftId=" + this.giftImageUrl + ", count=" + this.count + ", askGiftDesc=" + this.desc + ", isSendByCurrentUser=" + this.sentByCurrentUser + ", vip=" + this.vip + "}" + super.toString();
   }

   /**
    * Same as id(long) but typed as AskGiftMessageModel so setter chains keep the concrete type.
    */
   public final AskGiftMessageModel withId(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   /**
    * Nothing is released here; the next bind sets the listeners and texts again.
    */
   @Override
   public final void unbind(AskGiftHolder holder) {
   }


   @Override
   public final AskGiftMessageModelBase.AskGiftHolder createNewHolder(ViewParent parent) {
      // The holder is an inner class of the base model, so it is created through this instance;
      // parent is not used.
      return this.new AskGiftHolder();

   }

   @Override
   public final boolean isSentByCurrentUser() {
      // Read by getDefaultLayout, which picks the sent layout when this is true and the received
      // one otherwise.
      return this.sentByCurrentUser;
   }
}
