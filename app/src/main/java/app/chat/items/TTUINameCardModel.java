/*
 * Epoxy model for name-card rows; it adds chained setters, value equality and validation hooks to
 * TTUINameCardBase. Each setter calls onMutation before writing, addTo records the model's hash
 * when it joins a controller, and the pre-bind and post-bind hooks compare the current hash with
 * that record, so every field a setter writes also feeds hashCode. The alias setters forward to
 * the main setters so callers can use the message controller's naming.
 */
package app.chat.items;

import android.view.View;

import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.Unit;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class TTUINameCardModel extends TTUINameCardBase implements GeneratedModel<TTUINameCardBase.NameCardHolder> {

    /**
     * Returns the stored isMe flag, which equals and hashCode also compare.
     */
    @Override
    public final boolean isMe() {
        return this.isMe;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo hands the model to the controller. addWithDebugValidation then records the
        // controller and the hash that the bind-time checks use.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public final TTUINameCardModel setMessageImage(String messageImage) {
        // onMutation runs before the write so that Epoxy can reject a change to a model already
        // added to a controller. The other setters follow the same order.
        onMutation();
        this.messageImageUrl = messageImage;
        return this;
    }

    public final TTUINameCardModel setUserDesc(String userDesc) {
        onMutation();
        this.userDesc = userDesc;
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TTUINameCardModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        TTUINameCardModel that = (TTUINameCardModel) other;
        // Strings and callbacks are compared null-safely: two nulls match, and a null never
        // matches a non-null. Callbacks match only through their own equals.
        if (this.userDesc != null ? !this.userDesc.equals(that.userDesc) : that.userDesc != null) {
            return false;
        }
        if (this.messageImageUrl != null ? !this.messageImageUrl.equals(that.messageImageUrl) : that.messageImageUrl != null) {
            return false;
        }
        if (this.isMe != that.isMe) {
            return false;
        }
        if (this.vip != that.vip) {
            return false;
        }
        if (this.nickname != null ? !this.nickname.equals(that.nickname) : that.nickname != null) {
            return false;
        }
        if (this.sex != that.sex) {
            return false;
        }
        if (this.age != that.age) {
            return false;
        }
        if (this.showAuthIcon != that.showAuthIcon) {
            return false;
        }
        // onItemClick2 holds the name click set by setOnNameClick.
        if (this.onItemClick2 != null ? !this.onItemClick2.equals(that.onItemClick2) : that.onItemClick2 != null) {
            return false;
        }
        if (this.avatarUrl != null ? !this.avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
            return false;
        }
        if (this.onAvatarClick != null ? !this.onAvatarClick.equals(that.onAvatarClick) : that.onAvatarClick != null) {
            return false;
        }
        if (this.onItemClick != null ? !this.onItemClick.equals(that.onItemClick) : that.onItemClick != null) {
            return false;
        }
        if (this.onLongClick != null ? !this.onLongClick.equals(that.onLongClick) : that.onLongClick != null) {
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        // The zero terms add nothing except four more factors of 31. A super hash of 1 gives a
        // base of 31^5 = 28629151, and larger values wrap around in int arithmetic.
        int base = ((((hashCode * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        // Each field is folded in as result * 31 plus the field's hash, with null as 0 and
        // booleans as 1 or 0, in the same order equals compares them. Equal models therefore hash
        // equally.
        int result = (base + (this.userDesc != null ? this.userDesc.hashCode() : 0)) * 31;
        result = (((result + (this.messageImageUrl != null ? this.messageImageUrl.hashCode() : 0)) * 31
                + (this.isMe ? 1 : 0)) * 31 + (this.vip ? 1 : 0)) * 31;
        result = ((((result + (this.nickname != null ? this.nickname.hashCode() : 0)) * 31 + this.sex) * 31
                + this.age) * 31 + (this.showAuthIcon ? 1 : 0)) * 31;
        result = (result + (this.onItemClick2 != null ? this.onItemClick2.hashCode() : 0)) * 31;
        result = (result + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0)) * 31;
        result = (result + (this.onAvatarClick != null ? this.onAvatarClick.hashCode() : 0)) * 31;
        result = (result + (this.onItemClick != null ? this.onItemClick.hashCode() : 0)) * 31;
        return result + (this.onLongClick != null ? this.onLongClick.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists the data fields but none of the callbacks, then appends the base's own string.
        return "TTUINameCard_{userDesc=" + this.userDesc + ", messageImage=" + this.messageImageUrl + ", isMe=" + this.isMe + ", vip=" + this.vip + ", nickname=" + this.nickname + ", sex=" + this.sex + ", age=" + this.age + ", showAuthIcon=" + this.showAuthIcon + ", avatarUrl=" + this.avatarUrl + "}" + super.toString();
    }

    @Override
    public final void unbind(TTItemAvatarUI holder) {
        TTUINameCardBase.NameCardHolder nameCardHolder = (TTUINameCardBase.NameCardHolder) holder;
    }

    @Override
    public final void handlePostBind(TTUINameCardBase.NameCardHolder holder, int position) {
        // Throws if the hash now differs from the one recorded in addTo, which means the model was
        // changed while bind ran.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, TTUINameCardBase.NameCardHolder holder, int position) {
        // The same check before binding, which catches changes made between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final TTUINameCardBase.NameCardHolder createNewHolder(ViewParent parent) {
        // Each call makes an empty holder; its views are found later in onItemViewReady.
        return new TTUINameCardBase.NameCardHolder();
    }


    /**
     * Sets the id the same way as id(long), but returns the concrete type so a setter chain can
     * continue.
     */
    public final TTUINameCardModel withIdentifier(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this, which keeps the chain going while meeting the EpoxyModel return type.
        super.id(id);
        return this;
    }


    public final TTUINameCardModel setAvatarUrl(String avatarUrl) {
        this.onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }


    public final TTUINameCardModel setVip(boolean vip) {
        this.onMutation();
        this.vip = vip;
        return this;
    }


    public final TTUINameCardModel setOnNameClick(Function1<? super View, Unit> onNameClick) {
        this.onMutation();
        // Stored in onItemClick2, which is also where the nickname alias ends up.
        this.onItemClick2 = onNameClick;
        return this;
    }


    public final TTUINameCardModel setOnAvatarClick(Function1<? super View, Unit> onAvatarClick) {
        this.onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }


    public final TTUINameCardModel setOnMessageClick(Function1<? super View, Unit> onMessageClick) {
        this.onMutation();
        // Stored in onItemClick, which equals and hashCode compare. setOnCardClick ends up here as
        // well.
        this.onItemClick = onMessageClick;
        return this;
    }



    /** withIdentifier under the name the message controller uses. */
    public final TTUINameCardModel withId(long id) {
        return withIdentifier(id);
    }

    /** The card's description line (userDesc). */
    public final TTUINameCardModel setDesc(String desc) {
        return setUserDesc(desc);
    }

    /** The nickname tap; the card keeps it as its name click. */
    public final TTUINameCardModel setOnNicknameClick(Function1<? super View, Unit> onNicknameClick) {
        return setOnNameClick(onNicknameClick);
    }

    /** A tap on the card itself, handled as the message click. */
    public final TTUINameCardModel setOnCardClick(Function1<? super View, Unit> onCardClick) {
        return setOnMessageClick(onCardClick);
    }

    /** The carded user's avatar, shown as the card's image (messageImageUrl). */
    public final TTUINameCardModel setCardAvatarUrl(String cardAvatarUrl) {
        return setMessageImage(cardAvatarUrl);
    }
}
