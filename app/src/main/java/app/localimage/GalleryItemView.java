/*
 * Concrete Epoxy model for a gallery cell, which ModelsBuilder configures through withStableId,
 * setUri and setSelectAction. Each setter calls onMutation first, so Epoxy can reject changes made
 * after the model has been added. handlePreBind and handlePostBind check the same rule around
 * binding. equals and hashCode decide when Epoxy treats two cells as unchanged.
 */
package app.localimage;

import android.net.Uri;

import album.HashCombiner;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class GalleryItemView extends GalleryItemModel implements GeneratedModel {
    public final GalleryItemView setUri(final Uri value) {
        // onMutation runs before the assignment, so a rejected change leaves the field untouched.
        onMutation();
        uri = value;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GalleryItemView)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            GalleryItemModel that = (GalleryItemView) other;
            Uri uri = this.uri;
            if (uri != null ? !uri.equals(that.uri) : that.uri != null) {
                return false;
            } else {
                // Only the presence of a click action is compared, not which action it is. Two
                // cells with the same uri but different ImageSelectAction instances therefore
                // count as equal.
                return (that.clickListener == null) == (clickListener == null);
            }
        }
    }

    @Override
    public int hashCode() {
        // The uri hash and a listener flag are added to the combined base hash, matching equals.
        // For a combined hash h, uri hash u and an action that is set, the result is (h + u) * 31
        // + 1.
        int hash = HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Uri uri = this.uri;
        return (hash + (uri != null ? uri.hashCode() : 0)) * 31 + (clickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "GalleryItemView_{uri=" + uri + "}" + super.toString();

    }

    public final GalleryItemView setSelectAction(ImageSelectAction value) {
        onMutation();
        clickListener = value;
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(Object object) {
        GalleryItemModel.Holder holder = (Holder) object;
    }

    @Override
    public EpoxyHolder createNewHolder(ViewParent parent) {
        return new GalleryItemModel.Holder();
    }

    @Override
    public void unbind(EpoxyHolder object) {
        GalleryItemModel.Holder holder = (GalleryItemModel.Holder) object;
    }

    /**
     * This is the id setter ModelsBuilder uses; it returns this typed as GalleryItemView so that
     * the setters can be chained.
     */
    public final GalleryItemView withStableId(long id) {
        super.id(id);
        return this;
    }


}
