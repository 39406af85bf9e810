/*
 * Model for the recommend-for-you item. It has no fields of its own, so equality and hashing come
 * down to the superclass, and setForYouId gives every instance the same string id. It runs the
 * same pre- and post-bind checks against the state recorded in addTo, and creates an empty
 * RecommendForYouHolder for each new view.
 */
package app.home.models;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class RecommendForYouEpoxyModel extends RecommendForYouBaseModel implements GeneratedModel<RecommendForYouHolder> {
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, RecommendForYouHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(RecommendForYouHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Placed after super.addTo because it records the state that the bind checks compare
        // against.
        addWithDebugValidation(controller);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new RecommendForYouHolder();
    }

    @Override
    public final void unbind(Object holder) {
        // Nothing to unbind.
    }

    @Override
    public final void unbind(EpoxyHolder holder) {
        // Nothing to unbind.
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // With no fields of its own, any two instances are equal whenever the superclass says they
        // are.
        return (obj instanceof RecommendForYouEpoxyModel) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Adds four zero terms, which leaves super.hashCode() multiplied by 31 to the fourth
        // power, 923521, with int overflow wrapping.
        return ((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31;
    }

    @Override
    public final String toString() {
        return "RecommendForYouEpoxyModel_{}" + super.toString();
    }

    // Gives this model its fixed id.
    public final RecommendForYouEpoxyModel setForYouId() {
        // Every instance given this id gets the same long id, so the list treats all of them as
        // the same item.
        id("recommend_for_you");
        return this;
    }
}
