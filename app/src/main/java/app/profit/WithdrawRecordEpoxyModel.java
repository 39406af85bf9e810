/*
 * Adds the pieces Epoxy relies on to the withdraw record model. The fluent setters report each
 * change through onMutation, and checks around binding confirm the model was not altered after it
 * was added. It also provides equals and hashCode over the five strings, and holder creation. When
 * diffing, Epoxy compares models by id and equals, so a changed string makes the row rebind while
 * an equal model is skipped.
 */
package app.profit;

import hash.HashUtils;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class WithdrawRecordEpoxyModel extends WithdrawRecordBaseModel implements GeneratedModel<WithdrawRecordViewHolder> {

    /**
     * onMutation runs before the field changes, so Epoxy's validation can flag a change made after
     * the model was added to a controller. null is accepted here, unlike in the other setters.
     */
    public final WithdrawRecordEpoxyModel setTimeStr(String str) {
        super.onMutation();
        this.timeStr = str;
        return this;
    }

    /**
     * A null title throws before any field is written.
     */
    public final WithdrawRecordEpoxyModel setTitleStr(String str) {
        super.onMutation();
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.titleStr = str;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, WithdrawRecordViewHolder obj, int i) {
        WithdrawRecordViewHolder holder = (WithdrawRecordViewHolder) obj;
        // Before binding, checks that the model's state matches what was recorded when it was
        // added at position i.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(WithdrawRecordViewHolder obj, int i) {
        WithdrawRecordViewHolder holder = (WithdrawRecordViewHolder) obj;
        // After bind, the same check catches changes made during binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state so the bind checks have something to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WithdrawRecordEpoxyModel)) {
            return false;
        }
        // super.equals compares the base model's own state first. Then each string is compared,
        // with a null equal only to another null.
        if (!super.equals(obj)) {
            return false;
        }
        WithdrawRecordEpoxyModel withdrawRecordEpoxyModel = (WithdrawRecordEpoxyModel) obj;
        String str = this.iconUrl;
        String str2 = withdrawRecordEpoxyModel.iconUrl;
        if (str != null) {
            if (!str.equals(str2)) {
                return false;
            }
        } else if (str2 != null) {
            return false;
        }
        String str3 = this.titleStr;
        if (str3 == null ? withdrawRecordEpoxyModel.titleStr != null : !str3.equals(withdrawRecordEpoxyModel.titleStr)) {
            return false;
        }
        String str4 = this.timeStr;
        if (str4 == null ? withdrawRecordEpoxyModel.timeStr != null : !str4.equals(withdrawRecordEpoxyModel.timeStr)) {
            return false;
        }
        String str5 = this.integralCostStr;
        if (str5 == null ? withdrawRecordEpoxyModel.integralCostStr != null : !str5.equals(withdrawRecordEpoxyModel.integralCostStr)) {
            return false;
        }
        String str6 = this.integralLeftStr;
        String str7 = withdrawRecordEpoxyModel.integralLeftStr;
        if (str6 != null) {
            return str6.equals(str7);
        }
        if (str7 == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the base hash mixed by HashUtils.combine, then folds in each string as (h +
        // s.hashCode()) * 31, with null counting as 0; the last field is added without the
        // multiply. Models that are equal under equals share these fields and so get the same
        // hash.
        int iHashCode = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.iconUrl;
        int iHashCode2 = (iHashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.titleStr;
        int iHashCode3 = (iHashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.timeStr;
        int iHashCode4 = (iHashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.integralCostStr;
        int iHashCode5 = (iHashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.integralLeftStr;
        return iHashCode5 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists the fields ahead of the base model's own text, for logs.
        return "WithdrawRecordEpoxyModel_{iconUrl=" + this.iconUrl + ", titleStr=" + this.titleStr + ", timeStr=" + this.timeStr + ", integralCostStr=" + this.integralCostStr + ", integralLeftStr=" + this.integralLeftStr + "}" + super.toString();
    }

    public final WithdrawRecordEpoxyModel setIntegralCostStr(String str) {
        super.onMutation();
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.integralCostStr = str;
        return this;
    }

    public final WithdrawRecordEpoxyModel setIntegralLeftStr(String str) {
        super.onMutation();
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.integralLeftStr = str;
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this so id can be chained with the setters; setPosition relies on it.
        super.id(id);
        return this;
    }

    @Override
    public final WithdrawRecordViewHolder createNewHolder(ViewParent parent) {
        // The parent is not used.
        return new WithdrawRecordViewHolder();
    }

    @Override
    public final void unbind(WithdrawRecordViewHolder viewHolder) {
        // Nothing is released on unbind, because the next bind overwrites every view.
        WithdrawRecordViewHolder holder = (WithdrawRecordViewHolder) viewHolder;
    }

    /** Sets the record's zero-based index in the list as this model's id. */
    public final WithdrawRecordEpoxyModel setPosition(int position) {
        // Equal positions give equal ids, e.g. the third record gets id 2. Epoxy therefore matches
        // rows by place and uses equals to decide whether to rebind.
        id((long) position);
        return this;
    }
}
