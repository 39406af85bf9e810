/*
 * Concrete Epoxy model for consume log rows, with chainable setters. Each setter calls onMutation
 * before changing its field. The pre- and post-bind hooks check that the model has not changed
 * since it was added to a controller, nor during bind. equals and hashCode add the three strings
 * to the base model's state, so two rows count as the same only when all of it matches.
 */
package velralor;

import album.HashCombiner;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class ConsumeLogModelBuilder extends ConsumeLogModel implements GeneratedModel<ConsumeLogViewHolder> {
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConsumeLogModelBuilder)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ConsumeLogModelBuilder consumeLogModelBuilder = (ConsumeLogModelBuilder) obj;
        consumeLogModelBuilder.getClass();
        String str = this.timeStr;
        if (str != null ? !str.equals(consumeLogModelBuilder.timeStr) : consumeLogModelBuilder.timeStr != null) {
            return false;
        }
        str = this.titleStr;
        if (str != null ? !str.equals(consumeLogModelBuilder.titleStr) : consumeLogModelBuilder.titleStr != null) {
            return false;
        }
        str = this.costStr;
        if (str != null ? !str.equals(consumeLogModelBuilder.costStr) : consumeLogModelBuilder.costStr != null) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ConsumeLogViewHolder obj, int index) {
        ConsumeLogViewHolder consumeLogViewHolder = (ConsumeLogViewHolder) obj;
        // Compares the model's state with the state recorded when it was added, and throws if a
        // setter ran in between.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public void handlePostBind(ConsumeLogViewHolder obj, int i) {
        ConsumeLogViewHolder consumeLogViewHolder = (ConsumeLogViewHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public int hashCode() {
        // Starts from the base hash, then folds in the strings in the same order equals checks
        // them. A null string counts as 0.
        int result = HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.timeStr;
        int i = (result + (str != null ? str.hashCode() : 0)) * 31;
        str = this.titleStr;
        int i2 = (i + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.costStr;
        return i2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public EpoxyModel id(long j) {
        super.id(j);
        // Returns this so calls can keep chaining.
        return this;
    }

    @Override
    public ConsumeLogViewHolder createNewHolder(ViewParent parent) {
        return new ConsumeLogViewHolder();
    }

    @Override
    public void unbind(ConsumeLogViewHolder epoxyHolder) {
        ConsumeLogViewHolder consumeLogViewHolder = (ConsumeLogViewHolder) epoxyHolder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConsumerLogModel_{timeStr=");
        sb.append(this.timeStr);
        sb.append(", titleStr=");
        sb.append(this.titleStr);
        sb.append(", costStr=");
        sb.append(this.costStr);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    public ConsumeLogModelBuilder setCostStr(String str) {
        super.onMutation();
        // Unlike the other two setters, this rejects null with an exception; onMutation has
        // already run by then.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.costStr = str;
        return this;
    }

    public ConsumeLogModelBuilder setTimeStr(String str) {
        // Accepts null; equals and hashCode handle it, but bind would then set null text.
        super.onMutation();
        this.timeStr = str;
        return this;
    }

    public ConsumeLogModelBuilder setTitleStr(String str) {
        super.onMutation();
        this.titleStr = str;
        return this;
    }
}
