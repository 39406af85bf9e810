/*
 * Concrete Epoxy model for a voice-call item. Its chained setters fill the fields that
 * VoiceCallMessageModel.bind reads, each calling onMutation first so Epoxy can reject changes made
 * after the model was added. addTo snapshots the model with debug validation. The pre- and
 * post-bind hooks then check that the snapshot still matches, which is why equals and hashCode
 * cover every bound field and callback. createNewHolder supplies the VoiceCallHolder that Epoxy
 * fills through bindView before bind runs.
 */
package app.chat.voice;

import pb.chat.ChatCallStatus;

import chat.ui.CallAvatarClick;
import chat.ui.CallClick;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class VoiceCallMessageEpoxyModel extends VoiceCallMessageModel implements GeneratedModel {

    public final VoiceCallMessageEpoxyModel setOnAvatarClick(CallAvatarClick onClick) {
        onMutation();

        // Stored in the base field clickAction, which AvatarClickCoroutine invokes with the avatar
        // view.
        this.clickAction = onClick;
        return this;
    }

    public final VoiceCallMessageEpoxyModel setOnMessageClick(CallClick onClick) {
        onMutation();

        // MessageClickCoroutine invokes this with the message view when the body is tapped.
        this.onMessageClick = onClick;
        return this;
    }

    public final VoiceCallMessageEpoxyModel setStatus(ChatCallStatus status) {
        onMutation();
        // Null is allowed; bind then shows the default call-state text.
        this.status = status;
        return this;
    }

    public final VoiceCallMessageEpoxyModel setTitleStr(String str) {
        onMutation();
        this.titleStr = str;
        return this;
    }

    public final VoiceCallMessageEpoxyModel setUserImage(String str) {
        onMutation();
        this.userImage = str;
        return this;
    }

    public final VoiceCallMessageEpoxyModel setVip(boolean vip) {
        onMutation();
        this.vip = vip;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        VoiceCallHolder holder = (VoiceCallHolder) obj;
        // Throws with this message if a setter changed the model after addTo took its snapshot.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);

    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        VoiceCallHolder holder = (VoiceCallHolder) obj;

        // Same check after bind, catching changes made to the model while it was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);

    }

    public final VoiceCallMessageEpoxyModel setSendByCurrentUser(boolean sendByCurrentUser) {
        onMutation();
        this.sentByCurrentUser = sendByCurrentUser;
        return this;
    }

    public final VoiceCallMessageEpoxyModel setId(long id) {
        // Epoxy's id keys the diff between model lists; this form returns the concrete type for
        // chaining.
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo and records the state that handlePreBind and handlePostBind later
        // compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VoiceCallMessageEpoxyModel)) return false;
        if (!super.equals(o)) return false;

        VoiceCallMessageEpoxyModel that = (VoiceCallMessageEpoxyModel) o;

        if ((userImage != null ? !userImage.equals(that.userImage) : that.userImage != null)) return false;
        if ((status != null ? !status.equals(that.status) : that.status != null)) return false;
        if ((titleStr != null ? !titleStr.equals(that.titleStr) : that.titleStr != null)) return false;
        // Callbacks compare with their own equals. Two models that differ only in callback
        // instances are unequal, and Epoxy treats the item as changed and rebinds it.
        if ((onMessageClick != null ? !onMessageClick.equals(that.onMessageClick) : that.onMessageClick != null)) return false;
        if (sentByCurrentUser != that.sentByCurrentUser) return false;
        if ((clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null)) return false;
        if ((clickFilter != null ? !clickFilter.equals(that.clickFilter) : that.clickFilter != null)) return false;
        if (vip != that.vip) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with every field null or false, the result is super.hashCode() times 31 to the
        // 12th power, and int overflow wraps silently.
        int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        result = (result + (userImage != null ? userImage.hashCode() : 0)) * 31;
        result = (result + (status != null ? status.hashCode() : 0)) * 31;
        result = (result + (titleStr != null ? titleStr.hashCode() : 0)) * 31;
        result = (result + (onMessageClick != null ? onMessageClick.hashCode() : 0)) * 31;
        result = (result + (sentByCurrentUser ? 1 : 0)) * 31;
        result = (result + (clickAction != null ? clickAction.hashCode() : 0)) * 31;
        result = (result + (clickFilter != null ? clickFilter.hashCode() : 0)) * 31;
        return result + (vip ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Callbacks and clickFilter are left out; only the plain data fields are printed, followed
        // by the base model's text.
        return "VoiceCallMessageModel_{"
                + "userImage=" + userImage
                + ", status=" + status
                + ", titleStr=" + titleStr
                + ", isSendByCurrentUser=" + sentByCurrentUser
                + ", vip=" + vip
                + "}"
                + super.toString();
    }

    @Override
    public final void unbind(VoiceCallMessageModel.VoiceCallHolder obj) {
        VoiceCallHolder holder = (VoiceCallHolder) obj;
    }

    @Override
    public final VoiceCallMessageModel.VoiceCallHolder createNewHolder(ViewParent parent) {
       return new VoiceCallHolder();
    }

    /** The holder-typed unbind above is the override; this form only casts. */
    public final void unbindHolder(EpoxyHolder epoxyHolder) {
        VoiceCallHolder holder = (VoiceCallHolder) epoxyHolder;
    }

    @Override
    public final boolean isSentByCurrentUser() {
        return sentByCurrentUser;
    }
}
