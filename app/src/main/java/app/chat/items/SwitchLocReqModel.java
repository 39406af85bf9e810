/*
 * Epoxy model for the location request row, built on the switch status row. Each builder setter
 * calls onMutation before writing, so Epoxy can reject changes made after the model was added.
 * Epoxy compares equals and hashCode to decide whether a row changed. Both use only null versus
 * non-null for onItemClick and onMenuAction, so a new lambda alone is not a change.
 */
package app.chat.items;

import app.chat4.MessageMenuAction;
import app.chat4.UserProfileClickAction;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

/**
 * 地址申请
 */
public final class SwitchLocReqModel extends SwitchStatusModel implements GeneratedModel<SwitchStatusModel.SwitchStatusHolder> {

    public final SwitchLocReqModel avatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    public final SwitchLocReqModel done(boolean done) {
        onMutation();
        this.done = done;
        return this;
    }

    public final SwitchLocReqModel isMe(boolean isMe) {
        onMutation();
        this.isMe = isMe;
        return this;
    }

    /**
     * Also sets onItemClick. Calling onItemClick afterwards replaces the item tap but leaves
     * onMenuAction; calling it first lets this setter overwrite it.
     */
    public final SwitchLocReqModel onMenuAction(MessageMenuAction onMenuAction) {
        onMutation();
        this.onMenuAction = onMenuAction;
        this.onItemClick = onMenuAction;
        return this;
    }

    public final SwitchLocReqModel onItemClick(UserProfileClickAction onItemClick) {
        onMutation();
        this.onItemClick = onItemClick;
        return this;
    }

    public final SwitchLocReqModel vip(boolean vip) {
        onMutation();
        this.vip = vip;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, SwitchStatusModel.SwitchStatusHolder holder, int position) {
        // Fails with this message if the model's state differs from what it was when added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(SwitchStatusModel.SwitchStatusHolder holder, int position) {
        // Same check after the bind, catching changes made by the bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Registers with the controller first, then records the state that the two bind checks
        // compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SwitchLocReqModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SwitchLocReqModel that = (SwitchLocReqModel) o;
        if (done != that.done) {
            return false;
        }
        if (isMe != that.isMe) {
            return false;
        }
        if (vip != that.vip) {
            return false;
        }
        if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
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
        // Presence only: two models with different non-null onItemClick callbacks still compare
        // equal here.
        if ((onItemClick == null) != (that.onItemClick == null)) {
            return false;
        }
        if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
            return false;
        }
        if ((onMenuAction == null) != (that.onMenuAction == null)) {
            return false;
        }
        // onMessageClick, unlike the other callbacks, is compared through its own equals.
        if (onMessageClick != null ? !onMessageClick.equals(that.onMessageClick) : that.onMessageClick != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // base hash folded with four zero slots
        int result = (((super.hashCode() * 31 * 31 * 31 * 31 * 31 + (done ? 1 : 0)) * 31
                + (isMe ? 1 : 0)) * 31 + (vip ? 1 : 0)) * 31;
        // Each boolean adds 1 or 0 and each int adds its value before the next multiply by 31.
        // With a null nickname, sex 1, age 20, showAuthIcon false and onItemClick set, r becomes
        // ((((r*31+1)*31+20)*31+0)*31+1)*31. Int overflow wraps around.
        result = (((((result + (nickname != null ? nickname.hashCode() : 0)) * 31 + sex) * 31 + age) * 31
                + (showAuthIcon ? 1 : 0)) * 31 + (onItemClick != null ? 1 : 0)) * 31;
        result = ((result + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31 + (onMenuAction == null ? 0 : 1)) * 31;
        // Only the last field is added without a further * 31.
        return result + (onMessageClick != null ? onMessageClick.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Callbacks are left out of the text; the parent's toString is appended after the closing
        // brace.
        return "TTUISwitchLocReq_{done=" + done + ", isMe=" + isMe + ", vip=" + vip + ", nickname=" + nickname + ", sex=" + sex
                + ", age=" + age + ", showAuthIcon=" + showAuthIcon + ", avatarUrl=" + avatarUrl + "}" + super.toString();
    }

    public final SwitchLocReqModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(Object holder) {
        // nothing to release
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        // parent is not used; a new, empty SwitchStatusHolder is returned on each call.
        return new SwitchStatusModel.SwitchStatusHolder();
    }

    @Override
    public final void unbind(EpoxyHolder holder) {
        // nothing to release
    }

    @Override
    public final boolean isMe() {
        return isMe;
    }
}
