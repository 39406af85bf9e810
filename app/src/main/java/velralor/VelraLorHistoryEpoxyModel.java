/*
 * Concrete Epoxy model for one bill row, adding to VelraLorItemModel the hooks Epoxy expects from
 * a generated model. Each setter calls onMutation before writing, so a change made after the model
 * was added to a controller is caught, and addTo records the model's state for the bind-time
 * checks. equals and hashCode cover the five display strings on top of the base model. Epoxy's
 * diffing therefore rebinds a row only when its text or icon changes.
 */
package velralor;

import album.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class VelraLorHistoryEpoxyModel extends VelraLorItemModel
        implements GeneratedModel<VelraLorViewHolder> {

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, VelraLorViewHolder viewHolder, int position) {
        // Compares the current hash with the one recorded at addTo. With Epoxy's validation
        // active, a difference throws and names the position.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(VelraLorViewHolder viewHolder, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the controller and the hash that the two validate calls compare against.
        this.addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VelraLorHistoryEpoxyModel)) {
            return false;
        }
        // super.equals covers the base model's own fields such as the id, so two rows with equal
        // strings but different ids still count as unequal.
        if (!super.equals(other)) {
            return false;
        }

        VelraLorHistoryEpoxyModel package_private_class = ((VelraLorHistoryEpoxyModel)other);
        String s = this.titleStr;
        // The comparison is null-safe: two nulls count as equal, but one null against a string
        // does not. Only timeStr can become null through its setter.
        if(s != null ? !s.equals(package_private_class.titleStr) : package_private_class.titleStr != null) {
            return false;
        }

        s = this.iconUrl;
        if(s != null ? !s.equals(package_private_class.iconUrl) : package_private_class.iconUrl != null) {
            return false;
        }

        s = this.timeStr;
        if(s != null ? !s.equals(package_private_class.timeStr) : package_private_class.timeStr != null) {
            return false;
        }

        s = this.integralCostStr;
        if(s != null ? !s.equals(package_private_class.integralCostStr) : package_private_class.integralCostStr != null) {
            return false;
        }

        s = this.integralLeftStr;
        if(s != null ? !s.equals(package_private_class.integralLeftStr) : package_private_class.integralLeftStr != null) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        String s;
        // After HashCombiner mixes the base value, each string folds in as (v + hash) * 31, with
        // null counting as 0, and int overflow just wraps. For example, a titleStr of "a" (hash
        // 97) makes the next value (v + 97) * 31.
        int v = HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        s = this.titleStr;
        v = (v + (s != null ? s.hashCode() : 0)) * 31;
        s = this.iconUrl;
        v = (v + (s != null ? s.hashCode() : 0)) * 31;
        s = this.timeStr;
        v = (v + (s != null ? s.hashCode() : 0)) * 31;
        s = this.integralCostStr;
        v = (v + (s != null ? s.hashCode() : 0)) * 31;
        s = this.integralLeftStr;
        // The last string is added without the final * 31.
        return v + (s != null ? s.hashCode() : 0);
    }
    
    @Override
    public final String toString() {
        VelraLorHistoryEpoxyModel package_private_class = this;
        StringBuilder object = new StringBuilder().append("VelraLorHistoryEpoxyModel_{titleStr=")
                .append(package_private_class.titleStr).append(", iconUrl=")
                .append(package_private_class.iconUrl).append(", timeStr=")
                .append(package_private_class.timeStr).append(", integralCostStr=")
                .append(package_private_class.integralCostStr).append(", integralLeftStr=")
                .append(package_private_class.integralLeftStr).append("}")
                .append(super.toString());
        return object.toString();
    }

    @Override
    public final VelraLorViewHolder createNewHolder(ViewParent parent) {
        // Creates a new, empty holder for each view, which bind then fills.
        return new VelraLorViewHolder();
    }

    @Override
    public final void unbind(VelraLorViewHolder holder) {
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public final VelraLorHistoryEpoxyModel setTitleStr(String titleStr){
        // onMutation comes before the null check and the write, so a mutation is rejected even
        // when the new value would have been valid.
        onMutation();
        Intrinsics.checkNotNullParameter(titleStr, "<set-?>");
        this.titleStr = titleStr;
        return this;
    }

    public final VelraLorHistoryEpoxyModel setIconUrl(String iconUrl){
        onMutation();
        Intrinsics.checkNotNullParameter(iconUrl, "<set-?>");
        this.iconUrl = iconUrl;
        return this;
    }

    public final VelraLorHistoryEpoxyModel setTimeStr(String timeStr){
        onMutation();
        // Unlike the other setters, this one accepts null. equals and hashCode handle a null
        // value, and TextView.setText shows nothing for null.
        this.timeStr = timeStr;
        return this;
    }

    public final VelraLorHistoryEpoxyModel setIntegralCostStr(String costStr){
        onMutation();
        Intrinsics.checkNotNullParameter(costStr, "<set-?>");
        this.integralCostStr = costStr;
        return this;
    }

    public final VelraLorHistoryEpoxyModel setIntegralLeftStr(String leftStr){
        onMutation();
        Intrinsics.checkNotNullParameter(leftStr, "<set-?>");
        this.integralLeftStr = leftStr;
        return this;
    }
}
