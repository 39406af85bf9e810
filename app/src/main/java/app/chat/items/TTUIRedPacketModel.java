/*
 * Epoxy model for red packet rows; it adds chained setters, value equality and bind-time
 * validation to TTUIRedPacketBase. Setters run onMutation before writing, addTo records the hash
 * when the model joins a controller, and handlePreBind and handlePostBind compare against that
 * record, so every field a setter writes also feeds hashCode. The base wires the callbacks set
 * here: blessingAction for taps and onLongClick for long presses.
 */
package app.chat.items;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.Unit;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class TTUIRedPacketModel extends TTUIRedPacketBase implements GeneratedModel<TTUIRedPacketBase.RedPacketHolder> {
    @Override
    public final boolean isMe() {
        // Returns the isMe flag written by setIsMe, which equals and hashCode also compare.
        return this.isMe;
    }


    @Override
    public final void addTo(EpoxyController controller) {
        // Adds the model, then records the controller and the hash that the bind checks compare
        // with.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public final TTUIRedPacketModel setIsMe(boolean isMe) {
        // onMutation comes first so that Epoxy can reject a change to a model already added to a
        // controller; every setter below follows the same order.
        onMutation();
        this.isMe = isMe;
        return this;
    }


    public final TTUIRedPacketModel setVip(boolean vip) {
        onMutation();
        this.vip = vip;
        return this;
    }

    public final TTUIRedPacketModel setNickname(String nickname) {
        onMutation();
        this.nickname = nickname;
        return this;
    }

    /**
     * Passed together with age to SexAndAgeTagView.setSexAndAge, and shown only when showTitle is
     * true.
     */
    public final TTUIRedPacketModel setSex(int sex) {
        onMutation();
        this.sex = sex;
        return this;
    }

    public final TTUIRedPacketModel setAge(int age) {
        onMutation();
        this.age = age;
        return this;
    }

    /**
     * Controls whether the auth icon is visible; it is read only while showTitle is true.
     */
    public final TTUIRedPacketModel setShowAuthIcon(boolean showAuthIcon) {
        onMutation();
        this.showAuthIcon = showAuthIcon;
        return this;
    }

    public final TTUIRedPacketModel setAvatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    public final TTUIRedPacketModel setOnAvatarClick(Function1<? super View, Unit> listener) {
        onMutation();
        this.onAvatarClick = listener;
        return this;
    }

    public final TTUIRedPacketModel setOnItemClick(Function1<? super View, Unit> listener) {
        onMutation();
        this.onItemClick = listener;
        return this;
    }

    /**
     * Called by SwitchLongClickListener for kind 1. Its Boolean is not used, and the press is
     * always reported as consumed.
     */
    public final TTUIRedPacketModel setOnLongClick(Function1<? super View, Boolean> listener) {
        onMutation();
        this.onLongClick = listener;
        return this;
    }

    public final TTUIRedPacketModel setBlessingText(String blessingText) {
        onMutation();
        this.blessingText = blessingText;
        return this;
    }

    /**
     * Runs on the main thread after a tap, one dispatch after the click event, while the item view
     * is in its 500 ms debounce.
     */
    public final TTUIRedPacketModel setOnBlessingAction(Function0<Unit> listener) {
        onMutation();
        this.blessingAction = listener;
        return this;
    }

    /**
     * Controls the header: false hides it as GONE and skips refreshing the nickname, tag and icon.
     */
    public final TTUIRedPacketModel setShowTitle(boolean showTitle) {
        onMutation();
        this.showTitle = showTitle;
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TTUIRedPacketModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        TTUIRedPacketModel that = (TTUIRedPacketModel) other;
        String thatDescStr = that.descStr;
        String thisDescStr = this.descStr;
        // descStr is final and set at declaration, so this check never fails between two models of
        // this class.
        if (thisDescStr != null ? !thisDescStr.equals(thatDescStr) : thatDescStr != null) {
            return false;
        }
        if (this.blessingText != null ? !this.blessingText.equals(that.blessingText) : that.blessingText != null) {
            return false;
        }
        // Callbacks are compared through their own equals and null-safely, in the same way as the
        // strings.
        if (this.blessingAction != null ? !this.blessingAction.equals(that.blessingAction) : that.blessingAction != null) {
            return false;
        }
        if (this.showTitle != that.showTitle) {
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
        // The zero terms add only factors of 31. A super hash of 2 gives a base of 2 * 28629151 =
        // 57258302, and overflow wraps silently in int arithmetic.
        int base = ((((hashCode * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        // Fields are then folded in as result * 31 plus the field's hash, in the order equals
        // uses, with null as 0 and booleans as 1 or 0.
        int result = (base + (this.descStr != null ? this.descStr.hashCode() : 0)) * 31;
        result = (result + (this.blessingText != null ? this.blessingText.hashCode() : 0)) * 31;
        result = ((((result + (this.blessingAction != null ? this.blessingAction.hashCode() : 0)) * 31
                + (this.showTitle ? 1 : 0)) * 31 + (this.isMe ? 1 : 0)) * 31 + (this.vip ? 1 : 0)) * 31;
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
        // showTitle is printed under the label showTitleOrNot, and the callbacks are left out.
        return "TTUIRedPacket_{descStr=" + this.descStr + ", blessingText=" + this.blessingText + ", showTitleOrNot=" + this.showTitle + ", isMe=" + this.isMe + ", vip=" + this.vip + ", nickname=" + this.nickname + ", sex=" + this.sex + ", age=" + this.age + ", showAuthIcon=" + this.showAuthIcon + ", avatarUrl=" + this.avatarUrl + "}" + super.toString();
    }


    @Override
    public final void unbind(TTItemAvatarUI holder) {
        TTUIRedPacketBase.RedPacketHolder redPacketHolder = (TTUIRedPacketBase.RedPacketHolder) holder;
    }

    @Override
    public final void handlePostBind(TTUIRedPacketBase.RedPacketHolder holder, int position) {
        // Throws when the hash differs from the one recorded in addTo, which means the model was
        // changed during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, TTUIRedPacketBase.RedPacketHolder holder, int position) {
        // The same comparison before bind, which catches changes made after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final TTUIRedPacketBase.RedPacketHolder createNewHolder(ViewParent parent) {
        // Returns a holder that has no views yet; RedPacketHolder.bind looks them up.
        return new TTUIRedPacketBase.RedPacketHolder();
    }


    /**
     * Sets the id and keeps the concrete type for chaining, whereas id(long) returns EpoxyModel.
     */
    public final TTUIRedPacketModel withIdentifier(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }


}
