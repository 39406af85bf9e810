/*
 * Model for a match card with photos. Its equals and hashCode cover every display field and click
 * listener the superclass holds, so the list can tell when a card must be rebound. addTo runs when
 * the controller builds its list and records the model's state. handlePreBind and handlePostBind
 * run around the bind and compare the current state with that record. createNewHolder makes an
 * empty MatchWithPhotoHolder for each new item view.
 */
package app.home.models;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class MatchWithPhotoEpoxyModel2 extends MatchWithPhotoEpoxyModel implements GeneratedModel<MatchWithPhotoHolder> {

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, MatchWithPhotoHolder holder, int position) {
        // Fails when any field that counts in hashCode has changed since addTo, for example when a
        // setter is called on the model after it was handed to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(MatchWithPhotoHolder holder, int position) {
        // Same check after binding, which catches a bind that writes to the model's own fields.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo and records the state that both bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this so that id calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        // The holder's view fields stay empty until its bindView receives the inflated item view.
        return new MatchWithPhotoHolder();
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
        // Fields are compared in a fixed order, and the first difference returns false. Strings,
        // the photo list and the listeners use equals, and a null matches only a null.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MatchWithPhotoEpoxyModel2) || !super.equals(obj)) {
            return false;
        }
        MatchWithPhotoEpoxyModel2 other = (MatchWithPhotoEpoxyModel2) obj;
        if (this.modelId != other.modelId || this.voiceDurationSeconds != other.voiceDurationSeconds || this.voicePlaying != other.voicePlaying) {
            return false;
        }
        String avatarUrl = this.avatarUrl;
        if (avatarUrl == null ? other.avatarUrl != null : !avatarUrl.equals(other.avatarUrl)) {
            return false;
        }
        String nickname = this.nickname;
        if (nickname == null ? other.nickname != null : !nickname.equals(other.nickname)) {
            return false;
        }
        if (this.isFemale != other.isFemale || this.showAuthStatus != other.showAuthStatus) {
            return false;
        }
        String basicInfo = this.basicInfo;
        if (basicInfo == null ? other.basicInfo != null : !basicInfo.equals(other.basicInfo)) {
            return false;
        }
        String signature = this.signature;
        if (signature == null ? other.signature != null : !signature.equals(other.signature)) {
            return false;
        }
        if (this.playFromStart != other.playFromStart || this.showVipTag != other.showVipTag || this.showOnlineStatus != other.showOnlineStatus || this.showExtraBadge != other.showExtraBadge || this.showCoinsIcon != other.showCoinsIcon || this.showBusyState != other.showBusyState) {
            return false;
        }
        List<String> photoUrls = this.photoUrls;
        if (photoUrls == null ? other.photoUrls != null : !photoUrls.equals(other.photoUrls)) {
            return false;
        }
        if (this.transparentBackground != other.transparentBackground) {
            return false;
        }
        // Listeners count as state, so a new listener object that does not define its own equals
        // makes two models differ and forces a rebind even when the data is the same.
        Function0<Unit> onPhotoClick = this.onPhotoClick;
        if (onPhotoClick == null ? other.onPhotoClick != null : !onPhotoClick.equals(other.onPhotoClick)) {
            return false;
        }
        Function0<Unit> onVideoClick = this.onVideoClick;
        if (onVideoClick == null ? other.onVideoClick != null : !onVideoClick.equals(other.onVideoClick)) {
            return false;
        }
        Function0<Unit> onRootClick = this.onRootClick;
        if (onRootClick == null ? other.onRootClick != null : !onRootClick.equals(other.onRootClick)) {
            return false;
        }
        // This is the last field compared, so its equality is the method's result.
        Function0<Unit> onSayHiClick = this.onSayHiClick;
        Function0<Unit> otherOnSayHiClick = other.onSayHiClick;
        if (onSayHiClick != null) {
            return onSayHiClick.equals(otherOnSayHiClick);
        }
        return otherOnSayHiClick == null;
    }

    @Override
    public final int hashCode() {
        // Four unset listener slots of the generated model each contribute 0.
        int hash = (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
        // Folds the long id into an int by XORing its high and low halves. For example, id
        // 4294967298 has high half 1, and 4294967298 ^ 1 keeps 3 in its low 32 bits.
        long id = this.modelId;
        int result = ((hash * 31 + (int) (id ^ (id >>> 32))) * 31 + this.voiceDurationSeconds) * 31 + (this.voicePlaying ? 1 : 0);
        // Covers the same fields as equals, so equal models always get equal hashes. A null
        // reference or a false flag adds 0, and a true flag adds 1.
        result = result * 31 + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0);
        result = result * 31 + (this.nickname != null ? this.nickname.hashCode() : 0);
        result = result * 31 + (this.isFemale ? 1 : 0);
        result = result * 31 + (this.showAuthStatus ? 1 : 0);
        result = result * 31 + (this.basicInfo != null ? this.basicInfo.hashCode() : 0);
        result = result * 31 + (this.signature != null ? this.signature.hashCode() : 0);
        result = result * 31 + (this.playFromStart ? 1 : 0);
        result = result * 31 + (this.showVipTag ? 1 : 0);
        result = result * 31 + (this.showOnlineStatus ? 1 : 0);
        result = result * 31 + (this.showExtraBadge ? 1 : 0);
        result = result * 31 + (this.showCoinsIcon ? 1 : 0);
        result = result * 31 + (this.showBusyState ? 1 : 0);
        result = result * 31 + (this.photoUrls != null ? this.photoUrls.hashCode() : 0);
        result = result * 31 + (this.transparentBackground ? 1 : 0);
        result = result * 31 + (this.onPhotoClick != null ? this.onPhotoClick.hashCode() : 0);
        result = result * 31 + (this.onVideoClick != null ? this.onVideoClick.hashCode() : 0);
        result = result * 31 + (this.onRootClick != null ? this.onRootClick.hashCode() : 0);
        Function0<Unit> onSayHiClick = this.onSayHiClick;
        return result * 31 + (onSayHiClick != null ? onSayHiClick.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The labels are fixed text, and the superclass string is appended after the closing
        // brace.
        return "MatchWithPhotoEpoxyModel_{userId=" + this.modelId + ", voiceTime=" + this.voiceDurationSeconds + ", voicePlaying=" + this.voicePlaying + ", avatarUrl=" + this.avatarUrl + ", nickname=" + this.nickname + ", sexIsMan=" + this.isFemale + ", authStatus=" + this.showAuthStatus + ", basicInfoStr=" + this.basicInfo + ", signatureStr=" + this.signature + ", sayHiBtnShowStatus=" + this.playFromStart + ", vipStatus=" + this.showVipTag + ", onlineStatus=" + this.showOnlineStatus + ", chatBtnShowStatus=" + this.showExtraBadge + ", showCoinIconOrNot=" + this.showCoinsIcon + ", busyOrNot=" + this.showBusyState + ", photoUrlList=" + this.photoUrls + ", backgroundTransparent=" + this.transparentBackground + "}" + super.toString();
    }
}
