/*
 * Concrete voice-row model whose setters record a mutation before writing and return this, so
 * calls chain. Epoxy's debug hooks check before and after bind that the state has not changed
 * since the model was added to a controller. equals and hashCode follow the same fields in the
 * same order, and these are the inputs to that check and to Epoxy's diffing.
 */
package app.chat.voice;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Concrete model of a voice message row (VoiceMessageModel binds only this subclass). Every
 * setter runs onMutation first and returns this for chaining; equality covers the bound fields,
 * click callbacks only by presence.
 */
public final class VoiceMessageEpoxyModel extends VoiceMessageModel implements GeneratedModel<VoiceMessageModel.VoiceMessageHolder> {
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, VoiceMessageModel.VoiceMessageHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(VoiceMessageModel.VoiceMessageHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo runs first. addWithDebugValidation then lets Epoxy record the state that the
        // bind hooks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean isSentByCurrentUser() {
        return sentByCurrentUser;
    }

    /**
     * Writes the inherited flag that picks the bubble side and forces the badge hidden.
     */
    public final VoiceMessageEpoxyModel setSentByCurrentUser(boolean sentByCurrentUser) {
        onMutation();
        this.sentByCurrentUser = sentByCurrentUser;
        return this;
    }

    public final VoiceMessageEpoxyModel setVip(boolean vip) {
        onMutation();
        this.vip = vip;
        return this;
    }

    public final VoiceMessageEpoxyModel setUserImage(String userImage) {
        onMutation();
        this.userImage = userImage;
        return this;
    }

    /**
     * For sent messages bind hides the badge whatever this flag says.
     */
    public final VoiceMessageEpoxyModel setHideBadge(boolean hideBadge) {
        onMutation();
        this.hideBadge = hideBadge;
        return this;
    }

    /**
     * Copied to the bubble's isSelf, separately from sentByCurrentUser, which sets the bubble's
     * side.
     */
    public final VoiceMessageEpoxyModel setIsSelf(boolean isSelf) {
        onMutation();
        this.isSelf = isSelf;
        return this;
    }

    /**
     * Null is allowed. bind shows it as 0 and gives the bubble its minimum width.
     */
    public final VoiceMessageEpoxyModel setDuration(Integer duration) {
        onMutation();
        this.duration = duration;
        return this;
    }

    public final VoiceMessageEpoxyModel setOnMessageClick(Function0<Unit> onMessageClick) {
        onMutation();
        this.onMessageClick = onMessageClick;
        return this;
    }

    public final VoiceMessageEpoxyModel setClickAction(Function1<? super View, Unit> clickAction) {
        onMutation();
        this.clickAction = clickAction;
        return this;
    }

    /**
     * A non-null filter installs a long-press listener on the bubble at bind, and null removes it.
     */
    public final VoiceMessageEpoxyModel setClickFilter(Function1<? super View, Boolean> clickFilter) {
        onMutation();
        this.clickFilter = clickFilter;
        return this;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * bind sets the avatar and bubble listeners again each time, so nothing is cleared here.
     */
    @Override
    public final void unbind(VoiceMessageModel.VoiceMessageHolder holder) {
    }

    @Override
    public final VoiceMessageModel.VoiceMessageHolder createNewHolder(ViewParent parent) {
        // VoiceMessageHolder is an inner class, so each holder is tied to this model as its
        // enclosing instance.
        return new VoiceMessageHolder();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VoiceMessageEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        VoiceMessageEpoxyModel that = (VoiceMessageEpoxyModel) obj;
        if (sentByCurrentUser != that.sentByCurrentUser || vip != that.vip
                || hideBadge != that.hideBadge || isSelf != that.isSelf) {
            return false;
        }
        if (userImage == null ? that.userImage != null : !userImage.equals(that.userImage)) {
            return false;
        }
        // duration is an Integer, so it compares by value, and null equals only null.
        if (duration == null ? that.duration != null : !duration.equals(that.duration)) {
            return false;
        }
        // Callbacks compare only by presence. Replacing one non-null lambda with another leaves
        // the models equal.
        return (onMessageClick == null) == (that.onMessageClick == null)
                && (clickAction == null) == (that.clickAction == null)
                && (clickFilter == null) == (that.clickFilter == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (sentByCurrentUser ? 1 : 0);
        result = 31 * result + (vip ? 1 : 0);
        result = 31 * result + (hideBadge ? 1 : 0);
        result = 31 * result + (isSelf ? 1 : 0);
        result = 31 * result + (userImage != null ? userImage.hashCode() : 0);
        // Integer.hashCode is the value itself, so a duration of 9 adds 9 at this step and null
        // adds 0. Each step is 31 * result + value, and int overflow wraps.
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (onMessageClick != null ? 1 : 0);
        result = 31 * result + (clickAction != null ? 1 : 0);
        result = 31 * result + (clickFilter != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Callbacks are not printed.
        return "VoiceMessageModel_{sentByCurrentUser=" + sentByCurrentUser + ", vip=" + vip
                + ", userImage=" + userImage + ", hideBadge=" + hideBadge + ", isSelf=" + isSelf
                + ", duration=" + duration + "}" + super.toString();
    }
}
