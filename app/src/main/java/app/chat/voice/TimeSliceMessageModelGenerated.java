/*
 * Concrete time separator model for Epoxy. setTime records the change through onMutation, and the
 * pre-bind and post-bind hooks check that the state has not moved since the model was added.
 * equals and hashCode compare the time, on top of the base model.
 */
package app.chat.voice;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class TimeSliceMessageModelGenerated extends TimeSliceMessageModel implements GeneratedModel<TimeSliceMessageModel.TimeSliceHolder> {
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, TimeSliceMessageModel.TimeSliceHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(TimeSliceMessageModel.TimeSliceHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the state that the two validation hooks compare against later.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TimeSliceMessageModelGenerated)) {
            return false;
        }
        if (super.equals(obj)) {
            TimeSliceMessageModel timeSliceMessageModel = (TimeSliceMessageModel) obj;
            timeSliceMessageModel.getClass();
            Long l = this.time;
            // A null time equals only another null time. Because bind shows the current clock for
            // null, two null-time models compare equal even when they were bound at different
            // moments.
            return l == null ? timeSliceMessageModel.time == null : l.equals(timeSliceMessageModel.time);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int a = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        Long l = this.time;
        // Long.hashCode folds the high and low 32 bits together with XOR. A time of 1000 therefore
        // adds 1000 to the base hash scaled by 31^5, that is 28,629,151.
        return a + (l != null ? l.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TimeSliceMessageModel_{time=" + this.time + "}" + super.toString();
    }

    public final TimeSliceMessageModelGenerated setTime(Long l) {
        onMutation();
        this.time = l;
        return this;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void unbind(TimeSliceMessageModel.TimeSliceHolder holder) {
    }

    @Override
    public final TimeSliceMessageModel.TimeSliceHolder createNewHolder(ViewParent parent) {
        return new TimeSliceMessageModel.TimeSliceHolder();
    }

    public final TimeSliceMessageModelGenerated setModelId(long j) {
        super.id(j);
        return this;
    }
}
