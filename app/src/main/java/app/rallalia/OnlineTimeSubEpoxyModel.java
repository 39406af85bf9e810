/*
 * Concrete Epoxy model for the time line, adding change tracking, bind-time checks and value
 * equality on timeStr. setTimeStr calls onMutation before writing, so Epoxy can catch a change
 * made after the model was added. The pre-bind and post-bind hooks check that the state did not
 * change before or during binding. Two models with equal base state and equal timeStr compare
 * equal, which lets Epoxy skip rebinding them.
 */
package app.rallalia;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class OnlineTimeSubEpoxyModel extends OnlineTimeSubEpoxyBase implements GeneratedModel<OnlineTimeSubViewHolder> {
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, OnlineTimeSubViewHolder holder, int position) {
        OnlineTimeSubViewHolder timeHolder = (OnlineTimeSubViewHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(OnlineTimeSubViewHolder holder, int position) {
        OnlineTimeSubViewHolder timeHolder = (OnlineTimeSubViewHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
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
        if (!(o instanceof OnlineTimeSubEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OnlineTimeSubEpoxyBase other = (OnlineTimeSubEpoxyModel) o;
        // The other model is non-null here because instanceof already rejected null.
        other.getClass();
        String time = this.timeStr;
        if (time != null ? !time.equals(other.timeStr) : other.timeStr != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a null timeStr adds 0, so the result is just the combined parent hash.
        int hash = album.HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String time = this.timeStr;
        return hash + (time != null ? time.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OnlineTimeSubEpoxyModel_{timeStr=" + this.timeStr + "}" + super.toString();
    }

    /**
     * onMutation runs before the write, so a change to an already-added model is reported before
     * it takes effect.
     */
    public final OnlineTimeSubEpoxyModel setTimeStr(String timeStr) {
        onMutation();
        this.timeStr = timeStr;
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public final OnlineTimeSubViewHolder createNewHolder(ViewParent parent) {
        // Each call returns a fresh holder; the parent is not used.
        return new OnlineTimeSubViewHolder();
    }

    /**
     * Nothing is released; the cast only requires the holder type.
     */
    public final void unbind(OnlineTimeSubViewHolder holder) {
        OnlineTimeSubViewHolder timeHolder = (OnlineTimeSubViewHolder) holder;
    }
}
