/*
 * Gives SessionItemModel fluent setters plus the equality and debug checks that Epoxy uses when it
 * diffs and binds models. Each setter calls onMutation before storing its value and returns the
 * same model for chaining. After addTo, the pre-bind and post-bind hooks compare the model's state
 * with its state when added, so a setter call after adding is reported.
 */
package app.friends;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import android.view.View;

import cn.jalvatra.android.theme.kingkong.chat.NoOpAction;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class SessionItemModelBuilder extends SessionItemModel implements GeneratedModel<SessionItemModel.SessionItemHolder> {

    public final SessionItemModelBuilder setTimestamp(Long value) {
        // onMutation runs before the field is written, so Epoxy can report a change made after the
        // model was added to a controller; every setter follows this order.
        onMutation();
        time = value;
        return this;
    }

    public final SessionItemModelBuilder setImageUrl(String value) {
        onMutation();
        imageUrl = value;
        return this;
    }

    public final SessionItemModelBuilder setName(String value) {
        onMutation();
        name = value;
        return this;
    }

    public final SessionItemModelBuilder setMessage(String value) {
        onMutation();
        message = value;
        return this;
    }

    public final SessionItemModelBuilder setVipStatus(boolean value) {
        onMutation();
        vipStatus = value;
        return this;
    }

    /**
     * Writes into pinned, which selects the row background in bind.
     */
    public final SessionItemModelBuilder setTop(boolean value) {
        onMutation();
        pinned = value;
        return this;
    }

    public final SessionItemModelBuilder setUnreadCount(Long value) {
        onMutation();
        unreadCount = value;
        return this;
    }

    public final SessionItemModelBuilder setClickAction(Function0<Unit> value) {
        onMutation();
        clickAction = value;
        return this;
    }

    /**
     * Takes no argument and always stores the shared NoOpAction instance.
     */
    public final SessionItemModelBuilder setSecondaryClickAction() {
        NoOpAction action = NoOpAction.INSTANCE;
        onMutation();
        secondaryClickAction = action;
        return this;
    }

    public final SessionItemModelBuilder setLongClickHandler(Function1<? super View, Unit> value) {
        onMutation();
        longClickHandler = value;
        return this;
    }

    /**
     * Both id overloads set the id through EpoxyModel; setId only narrows the return type for
     * chaining.
     */
    public final SessionItemModelBuilder setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, SessionItemModel.SessionItemHolder holder, int position) {
        // Catches a setter called between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(SessionItemModel.SessionItemHolder holder, int position) {
        // Catches a setter called while bind itself was running.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the state that both bind hooks later compare against.
        addWithDebugValidation(controller);
    }

    /**
     * Compares every data field and all three callbacks. Callbacks compare by their own equals, so
     * whether two models match depends on how those objects define equality, and Epoxy rebinds a
     * row whose models differ.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SessionItemModelBuilder)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SessionItemModelBuilder that = (SessionItemModelBuilder)o;
            if (this.time != null ? !this.time.equals(that.time) : that.time != null) {
                return false;
            } else if (this.imageUrl != null ? !this.imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
                return false;
            } else if (this.name != null ? !this.name.equals(that.name) : that.name != null) {
                return false;
            } else if (this.message != null ? !this.message.equals(that.message) : that.message != null) {
                return false;
            } else if (this.unreadCount != null ? !this.unreadCount.equals(that.unreadCount) : that.unreadCount != null) {
                return false;
            } else if (this.vipStatus !=  that.vipStatus) {
                return false;
            } else if (this.pinned !=  that.pinned) {
                return false;
            } else if (this.clickAction != null ? !this.clickAction.equals(that.clickAction) : that.clickAction != null) {
                return false;
            } else if (this.secondaryClickAction != null ? !this.secondaryClickAction.equals(that.secondaryClickAction) : that.secondaryClickAction != null) {
                return false;
            } else if (this.longClickHandler != null ? !this.longClickHandler.equals(that.longClickHandler) : that.longClickHandler != null) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // super's hash is multiplied by 31 five times before time is added. Each later field then
        // multiplies the running value by 31, in the same order that equals checks the fields.
        int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        result = result + (this.time != null ? this.time.hashCode() : 0);
        result = 31 * result + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.message != null ? this.message.hashCode() : 0);
        result = 31 * result + (this.unreadCount != null ? this.unreadCount.hashCode() : 0);
        result = 31 * result + (this.vipStatus ? 1 : 0);
        result = 31 * result + (this.pinned ? 1 : 0);
        result = 31 * result + (this.clickAction != null ? this.clickAction.hashCode() : 0);
        result = 31 * result + (this.secondaryClickAction != null ? this.secondaryClickAction.hashCode() : 0);
        result = 31 * result + (this.longClickHandler != null ? this.longClickHandler.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints the data fields but none of the callbacks.
        return "SessionItemView_{time=" + this.time + ", imageUrl=" + this.imageUrl + ", name=" + this.name + ", message=" + this.message + ", unreadCount=" + this.unreadCount + ", vipStatus=" + this.vipStatus + ", top=" + this.pinned + "}" + super.toString();
    }

    @Override
    public final void unbind(SessionItemModel.SessionItemHolder holder) {
        // Nothing to release for this model.
    }

    @Override
    public final SessionItemModel.SessionItemHolder createNewHolder(ViewParent parent) {
        // Returns an empty holder; Epoxy then calls its bindView to fill in the views.
        return new SessionItemModel.SessionItemHolder();
    }
}
