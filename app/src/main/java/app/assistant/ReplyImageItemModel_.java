/*
 * Concrete Epoxy model for the image reply row. It creates the holder and uses Epoxy's validation
 * hooks to check that the model is not changed after being added or while bound. It defines value
 * equality over all eleven row fields; equals and hashCode drive Epoxy's diffing, so a field added
 * to ReplyImageItemModel belongs in both.
 */
package app.assistant;

import album.HashCombiner;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public class ReplyImageItemModel_ extends ReplyImageItemModel implements GeneratedModel<ImageMessageHolder> {

    /**
     * Calls onMutation before the change so Epoxy can refuse edits to a model already added; a
     * null title throws, and returning this lets calls chain.
     */
    public final ReplyImageItemModel_ setTimeTitle(String str) {
        onMutation();
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        timeTitle = str;
        return this;
    }


    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public final ImageMessageHolder createNewHolder(ViewParent parent) {
        // The parent is not used; each call returns a fresh holder.
        return new ImageMessageHolder();
    }

    @Override
    public final void unbind(ImageMessageHolder imageMessageHolder) {
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, ImageMessageHolder imageMessageHolder, int i) {
        // Epoxy compares the current hash with the one recorded at add time and throws with this
        // message if they differ.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(ImageMessageHolder imageMessageHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Adds the model, then registers it for Epoxy's debug validation.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReplyImageItemModel_)) {
            return false;
        }
        // super.equals covers Epoxy's own state, such as the id, before the row fields are
        // compared.
        if (super.equals(obj)) {
            ReplyImageItemModel_ other = (ReplyImageItemModel_) obj;
            String title = this.timeTitle;
            // Null-safe string comparison: two null titles match, but null against non-null does
            // not.
            if (title == null ? other.timeTitle != null : !title.equals(other.timeTitle)) {
                return false;
            }
            if (this.position != other.position) {
                return false;
            }
            String avatar = this.avatarUrl;
            if (avatar == null ? other.avatarUrl != null : !avatar.equals(other.avatarUrl)) {
                return false;
            }
            String contentImage = this.contentImageUrl;
            if (contentImage == null ? other.contentImageUrl != null : !contentImage.equals(other.contentImageUrl)) {
                return false;
            }
            if (this.auditingStatus != other.auditingStatus) {
                return false;
            }
            Function0<Unit> editClick = this.onEditClick;
            // Callbacks are part of equality, so replacing a callback counts as a change for
            // Epoxy.
            if (editClick == null ? other.onEditClick != null : !editClick.equals(other.onEditClick)) {
                return false;
            }
            Function0<Unit> contentClick = this.onContentClick;
            if (contentClick == null ? other.onContentClick != null : !contentClick.equals(other.onContentClick)) {
                return false;
            }
            if (this.auditing != other.auditing) {
                return false;
            }
            if (this.auditPass != other.auditPass) {
                return false;
            }
            if (this.auditReject != other.auditReject) {
                return false;
            }
            return this.editStatus == other.editStatus;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int superHash = super.hashCode();
        // Folds superHash with fixed constants; the row fields are then mixed in by the usual
        // multiply-by-31-and-add steps.
        int base = HashCombiner.combine(superHash, 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String title = this.timeTitle;
        // Example: with base 1, a null title and position 2, this gives ((1 + 0) * 31 + 2) * 31 =
        // 1023; int overflow simply wraps.
        int afterPosition = (((base + (title != null ? title.hashCode() : 0)) * 31) + this.position) * 31;
        String avatar = this.avatarUrl;
        int afterAvatar = (afterPosition + (avatar != null ? avatar.hashCode() : 0)) * 31;
        String contentImage = this.contentImageUrl;
        int afterStatus = ((afterAvatar + (contentImage != null ? contentImage.hashCode() : 0)) * 31) + (this.auditingStatus ? 1 : 0);
        Function0<Unit> editClick = this.onEditClick;
        int afterEditClick = (afterStatus * 31) + (editClick != null ? editClick.hashCode() : 0);
        Function0<Unit> contentClick = this.onContentClick;
        // Booleans add 1 or 0, so each flag shifts the hash. Using the same eleven fields as
        // equals keeps equal models hashing alike.
        return ((((((((afterEditClick * 31) + (contentClick != null ? contentClick.hashCode() : 0)) * 31) + (this.auditing ? 1 : 0)) * 31) + (this.auditPass ? 1 : 0)) * 31) + (this.auditReject ? 1 : 0)) * 31 + (this.editStatus ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The callbacks are left out of the text, while the other nine fields and Epoxy's own
        // state are included.
        return "ReplyImageItemModel_{timeTitle=" + this.timeTitle + ", position=" + this.position + ", avatarUrl=" + this.avatarUrl + ", contentImageUrl=" + this.contentImageUrl + ", auditingStatus=" + this.auditingStatus + ", auditing=" + this.auditing + ", auditPass=" + this.auditPass + ", auditReject=" + this.auditReject + ", editStatus=" + this.editStatus + "}" + super.toString();
    }

}
