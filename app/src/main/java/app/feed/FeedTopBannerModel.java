/*
 * Epoxy model for the feed's top banner. It adds debug validation, equality, hashing and holder
 * creation to FeedTopBannerEpoxyModel and reads that class's adsItems and onAdsClick fields.
 * equals and hashCode both cover the superclass state plus these two fields, so the Epoxy diff
 * treats a change in either as a changed banner. The pre- and post-bind hooks ask Epoxy to verify
 * that the model was not mutated after being added or during bind.
 */
package app.feed;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import album.HashCombiner;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class FeedTopBannerModel extends FeedTopBannerEpoxyModel implements GeneratedModel<FeedTopBannerHolder> {
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the normal add so Epoxy records the model's state, which the
        // validateStateHasNotChangedSinceAdded calls later compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, FeedTopBannerHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePostBind(FeedTopBannerHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void unbind(FeedTopBannerHolder holder) {
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FeedTopBannerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FeedTopBannerModel that = (FeedTopBannerModel) o;
        // Null-safe comparison: two null adsItems count as equal, while null against non-null does
        // not.
        if (this.adsItems != null) {
            if (!this.adsItems.equals(that.adsItems)) {
                return false;
            }
        } else if (that.adsItems != null) {
            return false;
        }
        // onAdsClick is compared with equals, so two distinct callback objects make the models
        // unequal unless the callback's class defines equality.
        if (this.onAdsClick != null) {
            if (!this.onAdsClick.equals(that.onAdsClick)) {
                return false;
            }
        } else if (that.onAdsClick != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The superclass hash goes through HashCombiner.combine first. Each field then adds its
        // hash, with 0 for null. For example, adsItems hash 7 and a null onAdsClick give (r + 7) *
        // 31 + 0.
        int result = HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = (result + (this.adsItems != null ? this.adsItems.hashCode() : 0)) * 31;
        return result + (this.onAdsClick != null ? this.onAdsClick.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // onAdsClick is left out of the text.
        return "FeedTopBannerEpoxyModel_{adsItems=" + this.adsItems + "}" + super.toString();
    }

    @Override
    public final FeedTopBannerHolder createNewHolder(ViewParent parent) {
        // The parent is not used, and every call builds a new holder.
        return new FeedTopBannerHolder();
    }

    /**
     * Epoxy's change check ({@code onMutation()}) for the feed controllers, which set the banner's
     * fields directly, as the generated setters do before each write.
     */
    public final void onMutation(Object... unused) {
        // The arguments are ignored; only the mutation check runs.
        onMutation();
    }
}
