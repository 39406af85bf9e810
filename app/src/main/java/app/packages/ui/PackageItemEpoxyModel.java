package app.packages.ui;

import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class PackageItemEpoxyModel extends PackageItemModel implements GeneratedModel<PackageItemHolder> {
     /**
     * Set the value of iconUrl for this model
     *
     * @param iconUrl The new value
     * @return The {@link PackageItemEpoxyModel} that this method was called on, for chaining.
     */
    public PackageItemEpoxyModel setIconUrl(String iconUrl) {
        // n() runs before the field changes; keep that order in any new setter.
        this.onMutation();
        Intrinsics.checkNotNullParameter(iconUrl, "<set-?>");
        this.iconUrl = iconUrl;
        return this;
    }
    
    /**
     * Set the value of titleStr for this model
     *
     * @param titleStr The new value
     * @return The {@link PackageItemEpoxyModel} that this method was called on, for chaining.
     */
    public PackageItemEpoxyModel setTitleStr(String titleStr) {
        this.onMutation();
        Intrinsics.checkNotNullParameter(titleStr, "<set-?>");
        this.titleStr = titleStr;
        return this;
    }
    
    /**
     * Set the value of count for this model
     *
     * @param count The new value
     * @return The {@link PackageItemEpoxyModel} that this method was called on, for chaining.
     */
    public PackageItemEpoxyModel setCount(int count) {
        this.onMutation();
        // There is no range check, so zero and negative counts are stored and shown as they are.
        this.count = count;
        return this;
    }
    
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, PackageItemHolder holder, int position) {
        // Both checks pass the adapter position along with a message that says when the change was
        // noticed.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
    
    @Override
    public final void handlePostBind(PackageItemHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
    
    @Override
    public final void addTo(EpoxyController controller) {
        // The model is added to the controller before d(controller) runs.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public PackageItemHolder createNewHolder(ViewParent parent) {
        return new PackageItemHolder();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void unbind(final PackageItemHolder holder) {
    }
    
    /** Gives the row its position as id, as the package page numbers its rows. */
    public PackageItemEpoxyModel l(int index) {
        return id((long) index);
    }

    @Override
    public PackageItemEpoxyModel id(long id) {
        // Overridden only to return this type, so setting the id can be chained with the setters
        // above.
        super.id(id);
        return this;
    }
    
    /**
     * Equality covers the super state plus iconUrl, titleStr and count, and hashCode mixes the
     * same fields, so a new field must go into both.
     */
    @Override
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PackageItemEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PackageItemEpoxyModel that = (PackageItemEpoxyModel) o;
        // Two null values count as equal; a null and a non-null value never do.
        if ((iconUrl == null) != (that.iconUrl == null)) {
            return false;
        }
        if (iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) {
            return false;
        }
        if ((titleStr == null) != (that.titleStr == null)) {
            return false;
        }
        if (titleStr != null ? !titleStr.equals(that.titleStr) : that.titleStr != null) {
            return false;
        }
        if (count != that.count) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Four empty slots precede the fields in the hash.
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (titleStr != null ? titleStr.hashCode() : 0);
        // count enters last and unscaled, so raising it by 1 raises the hash by 1, wrapping on int
        // overflow.
        result = 31 * result + count;
        return result;
    }
    
    @Override
    public String toString() {
        // count is labelled "countInt" in this text, so log searches must use that name.
        return "PackageItemEpoxyModel_{"
                + "iconUrl=" + iconUrl
                + ", titleStr=" + titleStr
                + ", countInt=" + count
                + "}"
                + super.toString();
    }
}
