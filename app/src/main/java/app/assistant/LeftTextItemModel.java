/*
 * Concrete Epoxy model for the left text row that adds the GeneratedModel hooks to
 * AvatarBindingModel. It has no fields of its own, so equality and hashing come from the base
 * model, and leftHelloId gives it a fixed string id.
 */
package app.assistant;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public class LeftTextItemModel extends AvatarBindingModel implements GeneratedModel<LeftTextHolder> {

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, LeftTextHolder holder, int i) {
        // Debug check: Epoxy compares the model's current hash with the one recorded when the
        // model was added, and throws with this message if they differ.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(LeftTextHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that the two validation hooks compare against; it runs after
        // super.addTo, once the model is in the controller.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LeftTextItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "LeftTextItemModel_{}" + super.toString();
    }

    // Gives the model its fixed id.
    public final LeftTextItemModel leftHelloId() {
        id("left_hello");
        return this;
    }

    @Override
    public final int hashCode() {
        // Each zero adds only a factor of 31, so any two instances hash alike whenever their base
        // parts do.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(LeftTextHolder holder) {
    }

    @Override
    public final LeftTextHolder createNewHolder(ViewParent parent) {
        // parent is unused, because Epoxy has the holder bind its views afterwards.
        return new LeftTextHolder();
    }
}
