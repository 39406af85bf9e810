/*
 * Adds chainable setters, equality and debug checks to the charm row model. Each setter calls
 * onMutation before changing a field and returns this, so a row can be built in one chain. equals
 * and hashCode cover numberOrder, avatarUrl, nickname, manOrNot, age, richValue and onClickAction,
 * which lets Epoxy's diffing tell changed rows from unchanged ones. The pre-bind and post-bind
 * hooks, together with addTo's debug validation, report a model whose state changed after it was
 * added to a controller. createNewHolder gives each view a fresh CharmUserHolder.
 */
package app.party3;

import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.airbnb.epoxy.EpoxyModel;

import album.HashCombiner;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class CharmUserModel extends CharmUserModelBase implements GeneratedModel<CharmUserHolder> {

    public final CharmUserModel avatarUrl(String avatarUrl) {
        // Epoxy's onMutation check runs before every field change, so setters belong in the build
        // step, before the model is added to a controller.
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    public final CharmUserModel nickname(String nickname) {
        onMutation();
        this.nickname = nickname;
        return this;
    }

    public final CharmUserModel manOrNot(boolean manOrNot) {
        onMutation();
        this.manOrNot = manOrNot;
        return this;
    }

    public final CharmUserModel age(int age) {
        onMutation();
        this.age = age;
        return this;
    }

    public final CharmUserModel richValue(int richValue) {
        onMutation();
        this.richValue = richValue;
        return this;
    }

    /**
     * The action is part of equals, so a fresh lambda on each build makes the row unequal to its
     * previous model.
     */
    public final CharmUserModel onClickAction(Function0<Unit> onClickAction) {
        onMutation();
        this.onClickAction = onClickAction;
        return this;
    }

    public final CharmUserModel numberOrder(int numberOrder) {
        onMutation();
        this.numberOrder = numberOrder;
        return this;
    }

    @Override
    public final void unbind(CharmUserHolder charmUserHolder) {
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, CharmUserHolder object, int position) {
        CharmUserHolder holder = (CharmUserHolder) object;
        // Epoxy compares the model's current hash code with the one recorded when it was added, so
        // any setter call after addTo fails here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(CharmUserHolder object, int position) {
        CharmUserHolder holder = (CharmUserHolder) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo registers the model, then the debug validation is attached for the checks in
        // the bind hooks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CharmUserModel)) {
            return false;
        }
        // Epoxy's base equality runs first, so two rows with different ids or layouts differ
        // before any field is compared.
        if (!super.equals(object)) {
            return false;
        }
        CharmUserModelBase charmUserModel = (CharmUserModel) object;
        if (this.numberOrder != charmUserModel.numberOrder) {
            return false;
        }
        String ownText = this.avatarUrl;
        // Null-safe comparison: two null strings are equal, and a null string never equals a
        // non-null one.
        boolean same = ownText != null ? ownText.equals(charmUserModel.avatarUrl) : charmUserModel.avatarUrl == null;
        if (!same) {
            return false;
        }
        ownText = this.nickname;
        same = ownText != null ? ownText.equals(charmUserModel.nickname) : charmUserModel.nickname == null;
        if (!same) {
            return false;
        }
        if (this.manOrNot != charmUserModel.manOrNot) {
            return false;
        }
        if (this.age != charmUserModel.age) {
            return false;
        }
        if (this.richValue != charmUserModel.richValue) {
            return false;
        }
        Function0<Unit> ownAction = this.onClickAction;
        Function0<Unit> otherAction = charmUserModel.onClickAction;
        // Function0 equality falls back to the lambda's own equals. For ordinary lambdas this is
        // identity, so only the same instance matches.
        return ownAction == null ? otherAction == null : ownAction.equals(otherAction);
    }

    @Override
    public final CharmUserHolder createNewHolder(ViewParent parent) {
        // The parent is ignored. Epoxy attaches the holder to the inflated view afterwards.
        return new CharmUserHolder();
    }

    @Override
    public final int hashCode() {
        // The base hash goes through HashCombiner.combine, and then numberOrder is added. Each
        // later field is folded in with a ×31 step, in the same order as equals.
        int result = (HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + this.numberOrder) * 31;
        String ownAvatarUrl = this.avatarUrl;
        result = (result + (ownAvatarUrl != null ? ownAvatarUrl.hashCode() : 0)) * 31;
        String ownNickname = this.nickname;
        // Null strings add 0 and manOrNot adds 1 or 0, so a model left at its defaults still
        // hashes without errors.
        result = ((((result + (ownNickname != null ? ownNickname.hashCode() : 0)) * 31 + (this.manOrNot ? 1 : 0)) * 31
                + this.age) * 31 + this.richValue) * 31;
        Function0<Unit> action = this.onClickAction;
        return result + (action != null ? action.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // onClickAction is left out of the text, and the base model's string is appended after the
        // closing brace.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CharmUserEpoxyModel_{numberOrder=");
        stringBuilder.append(this.numberOrder);
        stringBuilder.append(", avatarUrl=");
        stringBuilder.append(this.avatarUrl);
        stringBuilder.append(", nickname=");
        stringBuilder.append(this.nickname);
        stringBuilder.append(", manOrNot=");
        stringBuilder.append(this.manOrNot);
        stringBuilder.append(", age=");
        stringBuilder.append(this.age);
        stringBuilder.append(", richValue=");
        stringBuilder.append(this.richValue);
        stringBuilder.append("}");
        stringBuilder.append(super.toString());
        return stringBuilder.toString();
    }
}
