/*
 * Concrete name card model with fluent setters and the equality Epoxy uses to decide whether a row
 * changed. Every setter calls onMutation before writing. handlePreBind and handlePostBind check
 * that the model state has not changed since it was added to a controller, once before bind and
 * once after. equals and hashCode compare the three strings and the VIP flag by value, but the two
 * callbacks only by whether they are set.
 */
package app.chat.voice;

import chat.ui.NameCardAvatarClick;
import chat.ui.NameCardClick;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class NameCardMessageModelGenerated extends NameCardMessageModel implements GeneratedModel<NameCardMessageModel.NameCardHolder> {
    public final NameCardMessageModelGenerated setOnAvatarClick(NameCardAvatarClick nameCardAvatarClick) {
        // Called before the write so that Epoxy's validation can catch a change made after the
        // model was added to a controller.
        onMutation();
        this.onAvatarClick = nameCardAvatarClick;
        return this;
    }

    public final NameCardMessageModelGenerated setOnItemClick(NameCardClick nameCardClick) {
        onMutation();
        this.onItemClick = nameCardClick;
        return this;
    }

    public final NameCardMessageModelGenerated setUserDesc(String str) {
        onMutation();
        this.userDesc = str;
        return this;
    }

    public final NameCardMessageModelGenerated setUserImage(String str) {
        onMutation();
        this.userImage = str;
        return this;
    }

    public final NameCardMessageModelGenerated setVip(boolean z) {
        onMutation();
        this.vip = z;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, NameCardHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(NameCardHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that handlePreBind and handlePostBind later check against.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NameCardMessageModelGenerated)) {
            return false;
        }
        if (super.equals(obj)) {
            NameCardMessageModel nameCardMessageModel = (NameCardMessageModel) obj;
            nameCardMessageModel.getClass();
            String str = this.userImage;
            if (str == null ? nameCardMessageModel.userImage != null : !str.equals(nameCardMessageModel.userImage)) {
                return false;
            }
            String str2 = this.userDesc;
            if (str2 == null ? nameCardMessageModel.userDesc != null : !str2.equals(nameCardMessageModel.userDesc)) {
                return false;
            }
            String str3 = this.messageImage;
            if (str3 == null ? nameCardMessageModel.messageImage != null : !str3.equals(nameCardMessageModel.messageImage)) {
                return false;
            }
            if (this.vip != nameCardMessageModel.vip) {
                return false;
            }
            // Callbacks count only as set or unset. Two models holding different non-null
            // callbacks still compare equal, so swapping one such callback for another does not by
            // itself make the models unequal.
            if ((this.onItemClick == null) != (nameCardMessageModel.onItemClick == null)) {
                return false;
            }
            return (this.onAvatarClick == null) == (nameCardMessageModel.onAvatarClick == null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field folds in with one more factor of 31, and overflow wraps as in any int
        // arithmetic. With only vip true and every other field null, the result is
        // super.hashCode() times 31^10 plus 961. Setting only onAvatarClick adds 1, and setting
        // only onItemClick adds 31.
        int i = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        String str = this.userImage;
        int i2 = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.userDesc;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.messageImage;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return ((((((hashCode2 + i2) * 31) + (this.vip ? 1 : 0)) * 31) + (this.onItemClick != null ? 1 : 0)) * 31) + (this.onAvatarClick != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Lists the data fields but not the callbacks, then appends the base model's string.
        return "NameCardMessageModel_{userImage=" + this.userImage + ", userDesc=" + this.userDesc + ", messageImage=" + this.messageImage + ", vip=" + this.vip + "}" + super.toString();
    }

    public final NameCardMessageModelGenerated setMessageImage(String str) {
        onMutation();
        this.messageImage = str;
        return this;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(NameCardHolder holder) {
    }

    @Override
    public final NameCardHolder createNewHolder(ViewParent parent) {
        // The holder's views stay null until bindView runs on it.
        return new NameCardHolder();
    }

    /**
     * Sets the id through the base id method but returns the concrete type, so setter chains can
     * continue.
     */
    public final NameCardMessageModelGenerated setModelId(long j) {
        super.id(j);
        return this;
    }
}
