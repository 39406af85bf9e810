/*
 * Concrete Epoxy model for a notice row. It creates the holder and supplies the field-by-field
 * equals and hashCode that Epoxy's diffing compares. Code that changes a field after construction
 * calls onMutation first, through notifyMutation or withDefaultBackground, so the controller can
 * detect changes made after add(). handlePreBind and handlePostBind then check that no such change
 * happened.
 */
package app.notice3;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class NoticeItemModel extends NoticeItem implements GeneratedModel<NoticeViewHolder> {
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, NoticeViewHolder holder, int position) {
        // Fails when state changed after the model was added, because the controller's diff would
        // then describe the wrong content.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(NoticeViewHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for the controller's debug validation, which gives the two bind
        // hooks a baseline to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NoticeItemModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        NoticeItemModel that = (NoticeItemModel) object;
        // A different callback object counts as a change unless its class overrides equals, so
        // swapping callbacks forces a rebind.
        if (onSpanClicked != null ? !onSpanClicked.equals(that.onSpanClicked) : that.onSpanClicked != null) {
            return false;
        }
        if (content != null ? !content.equals(that.content) : that.content != null) {
            return false;
        }
        if (addTime != null ? !addTime.equals(that.addTime) : that.addTime != null) {
            return false;
        }
        if (iconResId != that.iconResId) {
            return false;
        }
        if (contentBgResId != that.contentBgResId) {
            return false;
        }
        if (clickWordsList != null ? !clickWordsList.equals(that.clickWordsList) : that.clickWordsList != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // four fixed slots that always hash to zero
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Mixes in the same fields that equals compares, so equal models hash equally.
        result = 31 * result + (onSpanClicked != null ? onSpanClicked.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (addTime != null ? addTime.hashCode() : 0);
        result = 31 * result + iconResId;
        result = 31 * result + contentBgResId;
        result = 31 * result + (clickWordsList != null ? clickWordsList.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "NoticeItem_{" +
                "content=" + content +
                ", addTime=" + addTime +
                ", iconResId=" + iconResId +
                ", contentBgResId=" + contentBgResId +
                ", clickWardsList=" + clickWordsList +
                "}" + super.toString();
    }

    /**
     * Calls onMutation before changing the field and returns this so calls can be chained.
     */
    public final NoticeItemModel withDefaultBackground() {
        onMutation();
        contentBgResId = 2131231144;
        return this;
    }

    /**
     * Records a field change for Epoxy's "changed after add()" check; controllers outside this
     * package call it before each field they set (onMutation itself is protected).
     */
    public final void notifyMutation() {
        onMutation();
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final NoticeViewHolder createNewHolder(ViewParent parent) {
        return new NoticeViewHolder();
    }

    /**
     * Nothing is reset here; the next bind overwrites the text and time, while the icon and
     * background stay as they are when their ids are not positive.
     */
    @Override
    public final void unbind(NoticeViewHolder holder) {
    }
}
