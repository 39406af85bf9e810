/*
 * Builder-style Epoxy model for the party row. Each setter calls onMutation before writing a field
 * and returns this for chaining. The bind hooks check that the model did not change after it was
 * added to a controller or while it was being bound. equals and hashCode cover the displayed
 * fields, so diffing can tell when a row needs rebinding.
 */
package app.party;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class PartyItemModelBuilder extends PartyItemModel implements GeneratedModel<PartyItemModel.ViewHolder> {

    public final PartyItemModelBuilder setDescStr(String m) {
        // onMutation comes before the write so Epoxy can reject a change to a model already added
        // to a controller.
        onMutation();
        descStr = m;
        return this;
    }

    public final PartyItemModelBuilder setFulled(boolean l) {
        onMutation();
        fulled = l;
        return this;
    }

    public final PartyItemModelBuilder setIconUrl(String j) {
        onMutation();
        iconUrl = j;
        return this;
    }

    /**
     * Sets the Epoxy id through the base id method and returns the builder type, which the
     * overridden id(long) cannot do.
     */
    public final PartyItemModelBuilder setItemId(long l) {
        super.id(l);
        return this;
    }

    @Override
    public final EpoxyModel id(long l) {
        super.id(l);
        return this;
    }

    public final PartyItemModelBuilder setMemberCount(String k) {
        onMutation();
        memberCount = k;
        return this;
    }

    public final PartyItemModelBuilder setName(String i) {
        onMutation();
        name = i;
        return this;
    }

    public final PartyItemModelBuilder setJoinAction(kotlin.jvm.functions.Function0<kotlin.Unit> n) {
        onMutation();
        joinAction = n;
        return this;
    }

    @Override
    public final void unbind(ViewHolder viewHolder) {
    }

    @Override
    public final ViewHolder createNewHolder(ViewParent parent) {
        final ViewHolder holder = new ViewHolder();
        return holder;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, ViewHolder viewHolder, int position) {
        // Compares the model's current state with its state when added, reporting this message if
        // they differ.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(ViewHolder viewHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The base add runs first; then addWithDebugValidation records the state the bind hooks
        // later compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PartyItemModelBuilder)) {
            return false;
        }
        PartyItemModelBuilder other = (PartyItemModelBuilder) obj;
        // The base model's own state must match before the row fields are compared.
        if (!super.equals(obj)) {
            return false;
        }
        if (name != null ? !name.equals(other.name) : other.name != null) {
            return false;
        }
        if (iconUrl != null ? !iconUrl.equals(other.iconUrl) : other.iconUrl != null) {
            return false;
        }
        if (memberCount != null ? !memberCount.equals(other.memberCount) : other.memberCount != null) {
            return false;
        }
        if (fulled != other.fulled) {
            return false;
        }
        if (descStr != null ? !descStr.equals(other.descStr) : other.descStr != null) {
            return false;
        }
        // joinAction counts only by whether it is set, so swapping one action for another still
        // leaves two models equal.
        if ((joinAction == null) != (other.joinAction == null)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = super.hashCode();
        // The four zero terms add nothing but multiply the running value by 31 each time. The rest
        // mirrors equals, again counting joinAction by presence only.
        result = result * 31 + 0;
        result = result * 31 + 0;
        result = result * 31 + 0;
        result = result * 31 + 0;
        result = result * 31 + (name != null ? name.hashCode() : 0);
        result = result * 31 + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = result * 31 + (memberCount != null ? memberCount.hashCode() : 0);
        result = result * 31 + (fulled ? 1 : 0);
        result = result * 31 + (descStr != null ? descStr.hashCode() : 0);
        result = result * 31 + (joinAction != null ? 1 : 0);
        return result;
    }

    public final String toString() {
        return "PartyItemView_{" +
                "name=" + name +
                ", iconUrl=" + iconUrl +
                ", memberCount=" + memberCount +
                ", fulled=" + fulled +
                ", descStr=" + descStr +
                "}" + super.toString();
    }
}
