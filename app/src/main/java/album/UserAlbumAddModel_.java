/*
 * Concrete Epoxy model for the add card, adding setters, debug validation and value equality on
 * top of UserAlbumAddModel. Setters call onMutation before writing so Epoxy can reject changes
 * once the model is added. handlePreBind and handlePostBind then check that the state still
 * matches what was added. equals and hashCode include onAddClick, so the list diff tells models
 * apart by their callback. createNewHolder returns a fresh UserAlbumAddHolder, and unbind does
 * nothing.
 */
package album;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class UserAlbumAddModel_ extends UserAlbumAddModel implements GeneratedModel<UserAlbumAddHolder> {

    /**
     * Uses the fixed id "add", so every instance configured through this setter shares one id
     * within a controller.
     */
    public final UserAlbumAddModel_ setAddId() {
        id("add");
        return this;
    }

    public final UserAlbumAddModel_ setOnAddClick(Function0<Unit> presenterFactory) {
        onMutation();
        this.onAddClick = presenterFactory;
        return this;
    }

    @Override
    public final void handlePostBind(UserAlbumAddHolder userAlbumAddHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, UserAlbumAddHolder userAlbumAddHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof UserAlbumAddModel_) || !super.equals(obj)) {
                return false;
            }
            UserAlbumAddModel_ userAlbumAddModel_ = (UserAlbumAddModel_) obj;
            Function0<Unit> function0 = this.onAddClick;
            // Callbacks are compared with equals, so two models holding distinct lambda instances
            // differ even if the lambdas do the same thing. Two null callbacks count as equal.
            if (function0 != null ? !function0.equals(userAlbumAddModel_.onAddClick) : userAlbumAddModel_.onAddClick != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Function0<Unit> function0 = this.onAddClick;
        return hash + (function0 != null ? function0.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "UserAlbumAddEpoxyModel_{}" + super.toString();
    }

    @Override
    public final void unbind(UserAlbumAddHolder userAlbumAddHolder) {
    }

    @Override
    public final UserAlbumAddHolder createNewHolder(ViewParent parent) {
        return new UserAlbumAddHolder();
    }
}
