/*
 * Concrete Epoxy model for a greeting text row that adds GeneratedModel hooks and value semantics
 * to SayHiMessageModel2. Epoxy diffs models by equals and hashCode, and both cover the two click
 * handlers, avatarUrl, timeText, serialNumber, contentText and the four status flags. The debug
 * hooks use the same hash to catch a model that changed after it was added or during bind.
 */
package app.assistant;

import album.HashCombiner;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public class SayHiMessageModel extends SayHiMessageModel2 implements GeneratedModel<SayHiMessageHolder> {

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, SayHiMessageHolder holder, int i) {
        // Throws with this message if the hash recorded when the model was added no longer matches
        // before bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(SayHiMessageHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SayHiMessageModel)) {
            return false;
        }

        SayHiMessageModel that = (SayHiMessageModel) o;
        if (!super.equals(o)) {
            return false;
        }
        // Handlers are compared by their own equals, so putting in a different handler object
        // counts as a change to the model.
        if (onContentClick != null ? !onContentClick.equals(that.onContentClick) : that.onContentClick != null) {
            return false;
        }
        if (onEditClick != null ? !onEditClick.equals(that.onEditClick) : that.onEditClick != null) {
            return false;
        }
        if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
            return false;
        }
        if (timeText != null ? !timeText.equals(that.timeText) : that.timeText != null) {
            return false;
        }
        // Primitives are compared with ==, and references are compared null-safely, so two nulls
        // count as equal.
        if (serialNumber != that.serialNumber) {
            return false;
        }
        if (contentText != null ? !contentText.equals(that.contentText) : that.contentText != null) {
            return false;
        }
        if (isAuditing != that.isAuditing) {
            return false;
        }
        if (isFlagged != that.isFlagged) {
            return false;
        }
        if (isRejected != that.isRejected) {
            return false;
        }
        return isEditable == that.isEditable;
    }

    @Override
    public final String toString() {
        // Some labels differ from the field names: timeText prints as timeTitle, serialNumber as
        // position and isFlagged as auditPass.
        return "SayHiMessageModel_{" +
                "avatarUrl=" + avatarUrl +
                ", timeTitle=" + timeText +
                ", position=" + serialNumber +
                ", content=" + contentText +
                ", auditing=" + isAuditing +
                ", auditPass=" + isFlagged +
                ", auditReject=" + isRejected +
                ", editStatus=" + isEditable +
                "}" + super.toString();
    }

    @Override
    public final SayHiMessageHolder createNewHolder(ViewParent parent) {
        return new SayHiMessageHolder();
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int hashCode() {
        // The base hash first goes through HashCombiner.combine with fixed 31 and 0 arguments. The
        // first field term is then added directly, and each later term follows a multiplication by
        // 31.
        int result = HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (onContentClick != null ? onContentClick.hashCode() : 0);
        result = 31 * result + (onEditClick != null ? onEditClick.hashCode() : 0);
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        result = 31 * result + (timeText != null ? timeText.hashCode() : 0);
        result = 31 * result + serialNumber;
        result = 31 * result + (contentText != null ? contentText.hashCode() : 0);
        // A flag adds 1 when true and 0 when false: for example, isAuditing true turns a running
        // result r into 31 * r + 1.
        result = 31 * result + (isAuditing ? 1 : 0);
        result = 31 * result + (isFlagged ? 1 : 0);
        result = 31 * result + (isRejected ? 1 : 0);
        result = 31 * result + (isEditable ? 1 : 0);
        return result;
    }

    /**
     * There is nothing to release, since the holder keeps only view references.
     */
    @Override
    public final void unbind(SayHiMessageHolder holder) {
    }
}
