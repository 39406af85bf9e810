/*
 * Epoxy model for the location response row, built on LocationRespModel, with the same builder,
 * validation and diffing pattern as the request model. Its equals and hashCode add man, previewUrl
 * and locationInfo ahead of the shared fields. onItemClick and onMenuAction count only by
 * presence. onAvatarClick is not compared, hashed or printed at all.
 */
package app.chat.items;

import app.chat4.NoOpViewAction;
import app.chat4.UserProfileClickAction2;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

/**
 * 地址响应
 */
public final class SwitchLocRespModel extends LocationRespModel implements GeneratedModel<LocationRespModel.LocationRespHolder> {

    public final SwitchLocRespModel avatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    public final SwitchLocRespModel isMe(boolean isMe) {
        onMutation();
        this.isMe = isMe;
        return this;
    }

    public final SwitchLocRespModel locationInfo(String locationInfo) {
        onMutation();
        this.locationInfo = locationInfo;
        return this;
    }

    public final SwitchLocRespModel man(boolean man) {
        onMutation();
        this.man = man;
        return this;
    }

    /**
     * Unlike the request model, this sets only onMenuAction and leaves onItemClick as it was.
     */
    public final SwitchLocRespModel onMenuAction(NoOpViewAction onMenuAction) {
        onMutation();
        this.onMenuAction = onMenuAction;
        return this;
    }

    /**
     * Takes no argument and always installs the shared NoOpViewAction.INSTANCE. Equals checks only
     * that the listener is present, so models built this way match on it.
     */
    public final SwitchLocRespModel onItemClick() {
        NoOpViewAction listener = NoOpViewAction.INSTANCE;
        onMutation();
        onItemClick = listener;
        return this;
    }

    public final SwitchLocRespModel previewUrl(String previewUrl) {
        onMutation();
        this.previewUrl = previewUrl;
        return this;
    }

    public final SwitchLocRespModel vip(boolean vip) {
        onMutation();
        this.vip = vip;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, LocationRespModel.LocationRespHolder holder, int position) {
        // At bind time, rejects a model whose state changed after it was added; the message names
        // that case.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(LocationRespModel.LocationRespHolder holder, int position) {
        // Same check after the bind, for changes the bind itself made.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state the two bind checks compare against, after the controller has taken
        // the model.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SwitchLocRespModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SwitchLocRespModel that = (SwitchLocRespModel) o;
        if (man != that.man) {
            return false;
        }
        // previewUrl and locationInfo are compared by value, so a changed address or text makes
        // the models unequal.
        if (previewUrl != null ? !previewUrl.equals(that.previewUrl) : that.previewUrl != null) {
            return false;
        }
        if (locationInfo != null ? !locationInfo.equals(that.locationInfo) : that.locationInfo != null) {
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
        // Only presence is compared: a model after clearOnItemClick and one after onItemClick()
        // differ, but two different non-null listeners do not.
        if ((onItemClick == null) != (that.onItemClick == null)) {
            return false;
        }
        if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
            return false;
        }
        if ((onMenuAction == null) != (that.onMenuAction == null)) {
            return false;
        }
        // onMessageClick is the only callback compared through its own equals.
        if (onMessageClick != null ? !onMessageClick.equals(that.onMessageClick) : that.onMessageClick != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // base hash folded with four zero slots
        int result = (super.hashCode() * 31 * 31 * 31 * 31 * 31 + (man ? 1 : 0)) * 31;
        // With super.hashCode() h and man true, the line above gives (h * 31^5 + 1) * 31. This
        // line adds previewUrl's hash, or 0 when null, then multiplies by 31 again.
        result = (result + (previewUrl != null ? previewUrl.hashCode() : 0)) * 31;
        result = (((result + (locationInfo != null ? locationInfo.hashCode() : 0)) * 31 + (isMe ? 1 : 0)) * 31
                + (vip ? 1 : 0)) * 31;
        result = (((((result + (nickname != null ? nickname.hashCode() : 0)) * 31 + sex) * 31 + age) * 31
                + (showAuthIcon ? 1 : 0)) * 31 + (onItemClick != null ? 1 : 0)) * 31;
        // A null onMenuAction adds 0 and any non-null one adds 1, matching the presence check in
        // equals.
        result = ((result + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31 + (onMenuAction == null ? 0 : 1)) * 31;
        return result + (onMessageClick != null ? onMessageClick.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Callbacks are not printed, so two models with the same text can still be unequal through
        // onItemClick, onMenuAction or onMessageClick.
        return "TTUISwitchLocResp_{man=" + man + ", previewUrl=" + previewUrl + ", locationInfo=" + locationInfo + ", isMe=" + isMe
                + ", vip=" + vip + ", nickname=" + nickname + ", sex=" + sex + ", age=" + age + ", showAuthIcon=" + showAuthIcon
                + ", avatarUrl=" + avatarUrl + "}" + super.toString();
    }

    public final SwitchLocRespModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(Object holder) {
        // nothing to release
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        // parent is not used; each call returns a new, empty LocationRespHolder whose views are
        // looked up by id.
        return new LocationRespModel.LocationRespHolder();
    }

    @Override
    public final void unbind(EpoxyHolder holder) {
        // nothing to release
    }

    @Override
    public final boolean isMe() {
        // Returns the isMe field written by the isMe builder.
        return isMe;
    }

    /**
     * The location response row is added with no item tap action.
     */
    public final SwitchLocRespModel clearOnItemClick() {
        // onMutation runs first, so clearing counts as a change after adding, like every other
        // setter.
        onMutation();
        this.onItemClick = null;
        return this;
    }

    /**
     * The action for a tap on the responder's avatar (opens that user's profile); written to
     * onAvatarClick.
     */
    public final SwitchLocRespModel setLocation(UserProfileClickAction2 onAvatarClick) {
        onMutation();
        // Not part of equals or hashCode, so swapping this action alone leaves two models equal.
        this.onAvatarClick = onAvatarClick;
        return this;
    }
}
