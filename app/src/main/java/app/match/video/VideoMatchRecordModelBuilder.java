/*
 * Concrete Epoxy model that the controller creates. Chainable setters store each field after
 * calling onMutation. addTo and the pre- and post-bind hooks apply Epoxy's check that the model is
 * not changed after being added. equals and hashCode cover the same five fields, so every field
 * change is visible to diffing, and unbinding does nothing.
 */
package app.match.video;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import album.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class VideoMatchRecordModelBuilder extends VideoMatchRecordModel implements GeneratedModel<VideoMatchRecordHolder> {
    /**
     * onMutation runs before each assignment, so Epoxy can reject a change to a model that has
     * already been added to a controller.
     */
    public final VideoMatchRecordModelBuilder setDuration(int i) {
        onMutation();
        this.durationSeconds = i;
        return this;
    }

    /**
     * Rejects null, which matters because bind calls length() on durationDesc; setTime rejects
     * null in the same way.
     */
    public final VideoMatchRecordModelBuilder setDurationDesc(String str) {
        onMutation();
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.durationDesc = str;
        return this;
    }

    /**
     * Accepts null, unlike setDurationDesc; equals and hashCode treat null as a value of its own.
     * setName behaves the same.
     */
    public final VideoMatchRecordModelBuilder setHeaderImageUrl(String str) {
        onMutation();
        this.headerImageUrl = str;
        return this;
    }

    public final VideoMatchRecordModelBuilder setName(String str) {
        onMutation();
        this.name = str;
        return this;
    }

    public final VideoMatchRecordModelBuilder setTime(String str) {
        onMutation();
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.time = str;
        return this;
    }

    /**
     * Returns this model after the base class assigns the id.
     */
    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * super.addTo adds the model to the controller, and addWithDebugValidation then records its
     * state for the later bind checks.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, VideoMatchRecordHolder obj, int i) {
        VideoMatchRecordHolder videoMatchRecordHolder = (VideoMatchRecordHolder) obj;
        // Throws with this message if the model's state at this position differs from the state
        // recorded when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(VideoMatchRecordHolder obj, int i) {
        VideoMatchRecordHolder videoMatchRecordHolder = (VideoMatchRecordHolder) obj;
        // Same check after bind, catching changes made inside bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final VideoMatchRecordHolder createNewHolder(ViewParent parent) {
        // Returns a fresh, empty holder; its fields are filled only when Epoxy calls bindView on
        // it.
        return new VideoMatchRecordHolder();
    }

    /** The holder-typed unbind below is the override; this form only casts. */
    public final void unbindHolder(EpoxyHolder holder) {
        VideoMatchRecordHolder videoMatchRecordHolder = (VideoMatchRecordHolder) holder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoMatchRecordModelBuilder)) {
            return false;
        }
        // After the identity and type checks, the base model's equality must hold before the five
        // fields are compared pairwise, with a null matching only another null.
        if (!super.equals(obj)) {
            return false;
        }
        VideoMatchRecordModel videoMatchRecordModel = (VideoMatchRecordModelBuilder) obj;
        videoMatchRecordModel.getClass();
        String str = this.headerImageUrl;
        if (str == null ? videoMatchRecordModel.headerImageUrl != null : !str.equals(videoMatchRecordModel.headerImageUrl)) {
            return false;
        }
        String str2 = this.name;
        if (str2 == null ? videoMatchRecordModel.name != null : !str2.equals(videoMatchRecordModel.name)) {
            return false;
        }
        if (this.durationSeconds != videoMatchRecordModel.durationSeconds) {
            return false;
        }
        String str3 = this.durationDesc;
        if (str3 == null ? videoMatchRecordModel.durationDesc != null : !str3.equals(videoMatchRecordModel.durationDesc)) {
            return false;
        }
        String str4 = this.time;
        if (str4 == null ? videoMatchRecordModel.time != null : !str4.equals(videoMatchRecordModel.time)) {
            return false;
        }
        return true;
    }

    @Override
    public final void unbind(VideoMatchRecordHolder obj) {
        VideoMatchRecordHolder videoMatchRecordHolder = (VideoMatchRecordHolder) obj;
    }

    @Override
    public final int hashCode() {
        // The base hash first passes through HashCombiner with fixed arguments. Each field is then
        // folded in with multiplier 31, in the order headerImageUrl, name, durationSeconds,
        // durationDesc, a constant 0 slot, time, with null strings counting as 0.
        int hashCode = HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.headerImageUrl;
        int i = 0;
        int hashCode2 = ((((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31) + this.durationSeconds;
        String str2 = this.durationDesc;
        int hashCode3 = (((hashCode2 * 31) + (str2 != null ? str2.hashCode() : 0)) * 31) + 0;
        String str3 = this.time;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return (hashCode3 * 31) + i;
    }

    @Override
    public final String toString() {
        // status is printed as a fixed 0, and the base model's own string is appended after the
        // closing brace.
        return "VideoMatchRecordVM_{headerImageUrl=" + this.headerImageUrl + ", name=" + this.name + ", duration=" + this.durationSeconds + ", durationDesc=" + this.durationDesc + ", status=0, time=" + this.time + "}" + super.toString();
    }
}
