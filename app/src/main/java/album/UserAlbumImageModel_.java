/*
 * Concrete Epoxy model for image cards, adding setters, validation and value equality over
 * UserAlbumImageModel. Each setter calls onMutation before writing. handlePreBind and
 * handlePostBind verify that the state has not changed since the model was added to the
 * controller, or during bind. equals and hashCode cover imageUrl, selected and onImageClick on top
 * of the base model's state, so the list diff rebinds a card when any of them changes.
 * createNewHolder returns a fresh UserAlbumImageHolder, and unbind does nothing.
 */
package album;

import com.airbnb.epoxy.GeneratedModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class UserAlbumImageModel_ extends UserAlbumImageModel implements GeneratedModel<UserAlbumImageHolder> {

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
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserAlbumImageModel_) || !super.equals(obj)) {
            return false;
        }
        UserAlbumImageModel_ userAlbumImageModel_ = (UserAlbumImageModel_) obj;
        String str = this.imageUrl;
        // Two null values count as equal here, and the same rule applies to onImageClick below.
        if (str == null ? userAlbumImageModel_.imageUrl != null : !str.equals(userAlbumImageModel_.imageUrl)) {
            return false;
        }
        if (this.selected != userAlbumImageModel_.selected) {
            return false;
        }
        Function0<Unit> function0 = this.onImageClick;
        if (function0 != null ? !function0.equals(userAlbumImageModel_.onImageClick) : userAlbumImageModel_.onImageClick != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.imageUrl;
        // Folds the fields in order with multiplier 31. For example, an imageUrl hash h with
        // selected true gives (base + h) * 31 + 1, which is multiplied by 31 again before the
        // callback's hash is added.
        int result = ((hash + (str != null ? str.hashCode() : 0)) * 31 + (this.selected ? 1 : 0)) * 31;
        Function0<Unit> function0 = this.onImageClick;
        return result + (function0 != null ? function0.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "UserAlbumImageEpoxyModel_{imageUrl=" + this.imageUrl + ", selectOrNot=" + this.selected + "}" + super.toString();
    }

    @Override
    public final void unbind(UserAlbumImageHolder userAlbumImageHolder) {
    }

    @Override
    public final UserAlbumImageHolder createNewHolder(ViewParent parent) {
        return new UserAlbumImageHolder();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, UserAlbumImageHolder userAlbumImageHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(UserAlbumImageHolder userAlbumImageHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public final UserAlbumImageModel_ setImageUrl(String str) {
        onMutation();
        // Kotlin's null check throws on a null str, so imageUrl stays non-null when set through
        // this setter.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.imageUrl = str;
        return this;
    }

    public final UserAlbumImageModel_ setSelected(boolean selected) {
        onMutation();
        this.selected = selected;
        return this;
    }

    public final UserAlbumImageModel_ setOnImageClick(Function0<Unit> canGoBackProvider) {
        onMutation();
        this.onImageClick = canGoBackProvider;
        return this;
    }
}
