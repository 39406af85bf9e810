/*
 * Concrete Epoxy model that adds chained setters for the fields of VideoItemBase, plus Epoxy's
 * hooks for generated models. Each setter calls onMutation before it writes, so Epoxy can reject
 * changes to a model already added to a controller. addTo registers the model for validation, and
 * the pre-bind and post-bind hooks check that its state did not change. equals and hashCode cover
 * every stored field and both listeners, so Epoxy's diffing sees a model as changed when any of
 * them differs.
 */
package app.videolist;

import kotlin.jvm.functions.Function0;

import album.HashCombiner;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class VideoItemEpoxyModel extends VideoItemBase implements GeneratedModel<VideoItemViewHolder> {
    /** The item's place in the list; the same value as its video position. */
    public final VideoItemEpoxyModel setIndex(int index) {
        // Goes through setVideoPosition, so it also calls onMutation.
        return setVideoPosition(index);
    }

    public final VideoItemEpoxyModel setVideoPosition(int videoPosition) {
        // onMutation comes before the write, so Epoxy sees the change attempt while the old value
        // is still in place.
        this.onMutation();
        this.videoPosition = videoPosition;
        return this;
    }

    public final VideoItemEpoxyModel setAvatarUrl(String avatarUrl) {
        this.onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this model, so the call can sit inside a chain of setters.
        super.id(id);
        return this;
    }

    public final VideoItemEpoxyModel setOnlineOrNot(boolean onlineOrNot) {
        this.onMutation();
        this.onlineOrNot = onlineOrNot;
        return this;
    }

    public final VideoItemEpoxyModel setNickname(String nickname) {
        this.onMutation();
        this.nicknameStr = nickname;
        return this;
    }

    public final VideoItemEpoxyModel setAge(int age) {
        this.onMutation();
        this.ageInt = age;
        return this;
    }

    public final VideoItemEpoxyModel setVideoCallListener(Function0<Unit> function0) {
        this.onMutation();
        this.videoCallListener = function0;
        return this;
    }

    public final VideoItemEpoxyModel setVideoUrl(String videoUrl) {
        this.onMutation();
        this.videoUrl = videoUrl;
        return this;
    }

    public final VideoItemEpoxyModel setCoverClickListener(Function0<Unit> function0) {
        this.onMutation();
        this.coverClickListener = function0;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for Epoxy's debug check, which later compares its current state with
        // its state at the time it was added.
        this.addWithDebugValidation(controller);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, VideoItemViewHolder object, int position) {
        VideoItemViewHolder videoItemViewHolder = VideoItemViewHolder.class.cast(object);
        // Throws with this message if any field changed between addTo and binding at this
        // position. The cast before it rejects a holder of any other type.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(VideoItemViewHolder object, int position) {
        VideoItemViewHolder videoItemViewHolder = VideoItemViewHolder.class.cast(object);
        // Runs the same check after bind, which catches changes made during the bind call itself.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final VideoItemViewHolder createNewHolder(ViewParent parent) {
        // The parent is ignored; the holder locates its views by id.
        return new VideoItemViewHolder();
    }


    @Override
    public final void unbind(VideoItemViewHolder object) {
        // unbind does nothing beyond the type cast.
        VideoItemViewHolder videoItemViewHolder = VideoItemViewHolder.class.cast(object);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof VideoItemEpoxyModel)) {
            return false;
        }
        // super.equals compares the state of the base model, such as its id, before any field here
        // is compared.
        if (!super.equals(object)) {
            return false;
        }
        VideoItemEpoxyModel other = (VideoItemEpoxyModel)object;
        other.getClass();
        if (this.videoPosition != other.videoPosition) {
            return false;
        }
        String avatarUrl = this.avatarUrl;
        if (avatarUrl != null ? !avatarUrl.equals(other.avatarUrl) : other.avatarUrl != null) {
            return false;
        }
        String videoUrl = this.videoUrl;
        if (videoUrl != null ? !videoUrl.equals(other.videoUrl) : other.videoUrl != null) {
            return false;
        }
        if (this.onlineOrNot != other.onlineOrNot) {
            return false;
        }
        String nicknameStr = this.nicknameStr;
        if (nicknameStr != null ? !nicknameStr.equals(other.nicknameStr) : other.nicknameStr != null) {
            return false;
        }
        if (this.ageInt != other.ageInt) {
            return false;
        }
        // Kotlin lambdas compare by identity, so passing a new lambda on each build makes two
        // otherwise equal models differ.
        Function0<Unit> videoCallListener = this.videoCallListener;
        if (videoCallListener != null ? !videoCallListener.equals(other.videoCallListener) : other.videoCallListener != null) {
            return false;
        }
        Function0<Unit> coverClickListener = this.coverClickListener;
        if (coverClickListener == null) {
            if (other.coverClickListener == null) return true;
            return false;
        }
        if (coverClickListener.equals(other.coverClickListener)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // The base hash is combined with fixed arguments, and then each field is folded in as
        // (result + fieldHash) * 31. For example, a combined value r with videoPosition 2 gives (r
        // + 2) * 31.
        int result = (HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + this.videoPosition) * 31;
        String avatarUrl = this.avatarUrl;
        result = (result + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31;
        String videoUrl = this.videoUrl;
        // A boolean contributes 1 for true and 0 for false, and a null string contributes 0.
        result = ((result + (videoUrl != null ? videoUrl.hashCode() : 0)) * 31 + (this.onlineOrNot ? 1 : 0)) * 31;
        String nicknameStr = this.nicknameStr;
        result = ((result + (nicknameStr != null ? nicknameStr.hashCode() : 0)) * 31 + this.ageInt) * 31;
        Function0<Unit> videoCallListener = this.videoCallListener;
        result = (result + (videoCallListener != null ? videoCallListener.hashCode() : 0)) * 31;
        Function0<Unit> coverClickListener = this.coverClickListener;
        // The last listener is added without a final multiplication by 31.
        return result + (coverClickListener != null ? coverClickListener.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Leaves out both listeners and appends the string of the base model.
        return "VideoItemEpoxyModel_{videoPosition=" + this.videoPosition + ", avatarUrl=" + this.avatarUrl + ", videoUrl=" + this.videoUrl + ", onlineOrNot=" + this.onlineOrNot + ", nicknameStr=" + this.nicknameStr + ", ageInt=" + this.ageInt + "}" + super.toString();
    }
}
