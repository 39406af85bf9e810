/*
 * Concrete system message model wired into Epoxy's change checks. handlePreBind and handlePostBind
 * verify that the state is unchanged since the model was added. equals and hashCode compare only
 * contentText, on top of the base model.
 */
package app.chat.voice;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class SystemMessageModelGenerated extends SystemMessageModel implements GeneratedModel<SystemMessageModel.SystemMessageHolder> {
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, SystemMessageHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(SystemMessageHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that the two validation hooks later compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SystemMessageModelGenerated)) {
            return false;
        }
        if (super.equals(obj)) {
            SystemMessageModel systemMessageModel = (SystemMessageModel) obj;
            systemMessageModel.getClass();
            String str = this.contentText;
            // Null-safe comparison: two null texts are equal, and null never equals a non-null
            // text.
            return str == null ? systemMessageModel.contentText == null : str.equals(systemMessageModel.contentText);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The base hash is scaled by 31^5, that is 28,629,151, before the text hash is added. With
        // a null text, the result is just that scaled base hash.
        int a = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        String str = this.contentText;
        return a + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SystemMessageModel_{contentText=" + this.contentText + "}" + super.toString();
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(SystemMessageHolder holder) {
    }

    @Override
    public final SystemMessageHolder createNewHolder(ViewParent parent) {
        return new SystemMessageHolder();
    }

    public final SystemMessageModelGenerated setModelId(long j) {
        super.id(j);
        return this;
    }
}
