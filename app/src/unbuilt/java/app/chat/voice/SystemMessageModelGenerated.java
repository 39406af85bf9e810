package app.chat.voice;

import album.HashCombiner;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Concrete model. Equality and hash add contentText on top of the base class's fields, so a text
 * change marks the row as changed.
 */
public final class SystemMessageModelGenerated extends SystemMessageModel implements GeneratedModel<SystemMessageModel.SystemMessageHolder> {
    @Override
    public final void handlePreBind(SystemMessageHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(int i, SystemMessageHolder holder) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SystemMessageModelGenerated)) {
            return false;
        }
        // The base class's fields must match before contentText is compared. A null text matches
        // only another null.
        if (super.equals(obj)) {
            SystemMessageModel systemMessageModel = (SystemMessageModel) obj;
            systemMessageModel.getClass();
            String str = this.contentText;
            return str == null ? systemMessageModel.contentText == null : str.equals(systemMessageModel.contentText);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null contentText adds 0 to the base hash, the same as in equals, where null matches
        // only null.
        int a = HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.contentText;
        return a + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints only contentText, followed by the base class's text.
        return "SystemMessageModel_{contentText=" + this.contentText + "}" + super.toString();
    }

    @Override
    public final EpoxyModel j(long j) {
        super.j(j);
        return this;
    }

    @Override
    public final void q(SystemMessageHolder holder) {
    }

    @Override
    public final SystemMessageHolder t() {
        return new SystemMessageHolder();
    }

    /**
     * Calls super.j(j) directly and returns this so calls can be chained.
     */
    public final SystemMessageModelGenerated setModelId(long j) {
        super.j(j);
        return this;
    }
}
