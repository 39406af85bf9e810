/*
 * Epoxy model for one rich-list row, built on RichUserModel. Each fluent setter calls onMutation,
 * writes one field and returns this, so calls chain. equals and hashCode cover all seven row
 * fields, including the click action, and Epoxy's diffing uses them to decide whether a row must
 * be rebound. The pre- and post-bind hooks check that the model was not changed after being added
 * to a controller.
 */
package app.party3;

import kotlin.jvm.functions.Function0;

import album.HashCombiner;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class RichUserEpoxyModel extends RichUserModel implements GeneratedModel<RichUserViewHolder> {
    public final RichUserEpoxyModel setMan(boolean isMan) {
        // onMutation runs before the write, so changing a model already added to a controller is
        // rejected by Epoxy instead of going unnoticed.
        onMutation();
        this.isMan = isMan;
        return this;
    }

    public final RichUserEpoxyModel setNickname(String nickname) {
        onMutation();
        this.nickname = nickname;
        return this;
    }

    public final RichUserEpoxyModel setNumberOrder(int numberOrder) {
        onMutation();
        this.numberOrder = numberOrder;
        return this;
    }

    public final RichUserEpoxyModel setClickAction(Function0<Unit> clickAction) {
        onMutation();
        this.clickAction = clickAction;
        return this;
    }

    public final RichUserEpoxyModel setRichValue(int richValue) {
        onMutation();
        this.richValue = richValue;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, RichUserViewHolder holder, int position) {
        // Catches a field changed after addTo and before the row at this position is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(RichUserViewHolder holder, int position) {
        // Catches a change made by the bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Adding with debug validation after super.addTo gives the two validate calls above the
        // state they compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RichUserEpoxyModel)) {
            return false;
        }
        // super.equals compares the base Epoxy model state, such as the id, before the row fields.
        if (!super.equals(obj)) {
            return false;
        }
        RichUserModel other = (RichUserEpoxyModel) obj;
        other.getClass();
        if (this.numberOrder != other.numberOrder) {
            return false;
        }
        String avatarUrl = this.avatarUrl;
        // String fields are equal when both are null or both match by equals.
        if (avatarUrl != null ? !avatarUrl.equals(other.avatarUrl) : other.avatarUrl != null) {
            return false;
        }
        String nickname = this.nickname;
        if (nickname != null ? !nickname.equals(other.nickname) : other.nickname != null) {
            return false;
        }
        if (this.isMan != other.isMan) {
            return false;
        }
        if (this.age != other.age) {
            return false;
        }
        if (this.richValue != other.richValue) {
            return false;
        }
        Function0<Unit> clickAction = this.clickAction;
        // Click actions compare by their own equals, so a new lambda object per build makes
        // otherwise identical rows unequal unless it overrides equals.
        if (clickAction != null ? !clickAction.equals(other.clickAction) : other.clickAction != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in equals' order with the usual multiply-by-31 step. Null strings and
        // a null click action add 0.
        int hash = (HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + this.numberOrder) * 31;
        String avatarUrl = this.avatarUrl;
        int hashWithAvatar = (hash + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31;
        String nickname = this.nickname;
        // For example, with nickname null, isMan true, age 20 and richValue 5, this is
        // (((hashWithAvatar*31 + 1)*31 + 20)*31 + 5)*31.
        int hashWithValues = ((((hashWithAvatar + (nickname != null ? nickname.hashCode() : 0)) * 31 + (this.isMan ? 1 : 0)) * 31
                + this.age) * 31 + this.richValue) * 31;
        Function0<Unit> clickAction = this.clickAction;
        return hashWithValues + (clickAction != null ? clickAction.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // toString leaves out the click action, though equals and hashCode include it.
        StringBuilder builder = new StringBuilder("RichUserEpoxyModel_{numberOrder=");
        builder.append(this.numberOrder);
        builder.append(", avatarUrl=");
        builder.append(this.avatarUrl);
        builder.append(", nickname=");
        builder.append(this.nickname);
        builder.append(", manOrNot=");
        builder.append(this.isMan);
        builder.append(", age=");
        builder.append(this.age);
        builder.append(", richValue=");
        builder.append(this.richValue);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    public final RichUserEpoxyModel setAge(int age) {
        onMutation();
        this.age = age;
        return this;
    }

    public final RichUserEpoxyModel setAvatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(RichUserViewHolder holder) {
    }

    @Override
    public final RichUserViewHolder createNewHolder(ViewParent parent) {
        // The parent is not used; the holder's views are reached later through its
        // ViewBindingProperty fields.
        return new RichUserViewHolder();
    }
}
