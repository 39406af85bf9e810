/*
 * Builder-style Epoxy model for a switch request row, built on SwitchStatusAltModel and bound
 * through SwitchStatusAltHolder. Each setter calls onMutation, writes one field and returns this
 * for chaining. equals and hashCode decide whether Epoxy's diff sees a change. The pre-bind and
 * post-bind hooks check the hash recorded when the model was added, and isMe is what
 * TtuiBaseModel.getDefaultLayout reads to pick a layout.
 */
package app.chat.items;

import app.chat4.ExchangeWexinClickAction;
import app.chat4.MessageLongClickAction;
import app.chat4.UserProfileLongClickAction;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class SwitchWxRequestModel extends SwitchStatusAltModel
        implements GeneratedModel<SwitchStatusAltModel.SwitchStatusAltHolder> {
    public SwitchWxRequestModel() {
    }

    /**
     * Nothing is released on unbind.
     */
    public void unbind(EpoxyHolder holder) {
    }

    public SwitchWxRequestModel setDone(boolean done) {
        // done maps onto switchOn, the field equals and hashCode use; toString prints it as done.
        onMutation();
        this.switchOn = done;
        return this;
    }

    public SwitchWxRequestModel setIsMe(boolean isMe) {
        onMutation();
        this.isMe = isMe;
        return this;
    }

    public SwitchWxRequestModel setVip(boolean vip) {
        onMutation();
        this.vip = vip;
        return this;
    }

    public SwitchWxRequestModel setAvatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    public SwitchWxRequestModel setOnAvatarClick(UserProfileLongClickAction onAvatarClick) {
        onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    public SwitchWxRequestModel setOnStatusClick(MessageLongClickAction onStatusClick) {
        onMutation();
        this.onStatusClick = onStatusClick;
        return this;
    }

    /**
     * The typed parameters only narrow what callers may pass; the values land in the base's
     * onItemClick, onAvatarClick and onStatusClick.
     */
    public SwitchWxRequestModel setOnItemClick(ExchangeWexinClickAction onItemClick) {
        onMutation();
        this.onItemClick = onItemClick;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, SwitchStatusAltModel.SwitchStatusAltHolder holder, int positionBeforeChanges) {
        // There is only a default branch, so every position gets the same check against the hash
        // stored by addWithDebugValidation.
        switch (positionBeforeChanges) {
            default:
                validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being" + " bound.", positionBeforeChanges);
        }
    }

    @Override
    public void handlePostBind(SwitchStatusAltModel.SwitchStatusAltHolder holder, int positionAfterChange) {
        switch (positionAfterChange) {
            default:
                validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", positionAfterChange);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records hashCode() at add time. After that, onMutation and the
        // bind-time checks refuse changes to any hashed field, such as a setDone call.
        this.addWithDebugValidation(controller);
    }

    public boolean equals(Object o) {

        if (o == this) return true;
        // A model of any other class, even one with the same fields, is never equal to this one.
        if (!(o instanceof SwitchWxRequestModel)) return false;
        if (!super.equals(o)) return false;
        SwitchWxRequestModel that = (SwitchWxRequestModel) o;

        if (switchOn != that.switchOn) {
            return false;
        }
        if (isMe != that.isMe) {
            return false;
        }
        if (vip != that.vip) {
            return false;
        }
        if ((nickname == null) ? (that.nickname != null) : !nickname.equals(that.nickname)) {
            return false;
        }
        if (sex != that.sex) {
            return false;
        }
        if (age != that.age) {
            return false;
        }
        if (showAuthIcon != that.showAuthIcon) {
            return false;
        }
        // onItemClick and onAvatarClick count only as set or unset, so swapping one non-null
        // action for another leaves the models equal and Epoxy does not rebind for that alone.
        // onStatusClick is compared with equals.
        if (((onItemClick == null) ? 1 : 0) != ((that.onItemClick == null) ? 1 : 0)) {
            return false;
        }
        if ((avatarUrl == null) ? (that.avatarUrl != null) : !avatarUrl.equals(that.avatarUrl)) {
            return false;
        }
        if (((onAvatarClick == null) ? 1 : 0) != ((that.onAvatarClick == null) ? 1 : 0)) {
            return false;
        }
        if ((onStatusClick == null) ? (that.onStatusClick != null) : !onStatusClick.equals(that.onStatusClick)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same field order as equals, starting from the base hash times 31^5 =
        // 28,629,151. With switchOn true the first step adds 1, and each later field first
        // multiplies the running value by 31.
        int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;

        result = result + (switchOn ? 1 : 0);
        result = 31 * result + (isMe ? 1 : 0);
        result = 31 * result + (vip ? 1 : 0);
        result = 31 * result + ((nickname != null) ? nickname.hashCode() : 0);
        result = 31 * result + sex;
        result = 31 * result + age;
        result = 31 * result + (showAuthIcon ? 1 : 0);
        result = 31 * result + ((onItemClick != null) ? 1 : 0);
        result = 31 * result + ((avatarUrl != null) ? avatarUrl.hashCode() : 0);
        result = 31 * result + ((onAvatarClick != null) ? 1 : 0);
        result = 31 * result + ((onStatusClick != null) ? onStatusClick.hashCode() : 0);
        return result;
    }

    public String toString() {
        // The click actions are left out; only data fields are printed.
        return "TTUISwitchWXReq_{" +
                "done=" + switchOn +
                ", isMe=" + isMe +
                ", vip=" + vip +
                ", nickname=" + nickname +
                ", sex=" + sex +
                ", age=" + age +
                ", showAuthIcon=" + showAuthIcon +
                ", avatarUrl=" + avatarUrl +
                "}" + super.toString();
    }

    public SwitchWxRequestModel withId(long id) {
        // Typed companion to id(long), so chains keep returning SwitchWxRequestModel.
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        // Returns a new SwitchStatusAltHolder on each call.
        return new SwitchStatusAltModel.SwitchStatusAltHolder();
    }

    @Override
    public final boolean isMe() {
        return isMe;
    }
}
