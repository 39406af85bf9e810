/*
 * Concrete Epoxy model for call records. Each setter reports the change through onMutation and
 * returns this for chaining. createNewHolder hands Epoxy an empty CallRecordHolder to fill. equals
 * and hashCode cover all five data fields, so Epoxy's diffing treats a row as changed when any of
 * them differs. The pre- and post-bind hooks check that the model was not changed after it was
 * added or during bind.
 */
package lorsafen;

import album.HashCombiner;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class LorsaFenRecordVM_ extends LorsaFenRecordVM implements GeneratedModel<CallRecordHolder> {
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CallRecordHolder obj, int i) {
        CallRecordHolder callRecordHolder = (CallRecordHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(CallRecordHolder obj, int i) {
        CallRecordHolder callRecordHolder = (CallRecordHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the model's state so the bind hooks can detect later
        // changes.
        addWithDebugValidation(controller);
    }

    public LorsaFenRecordVM_ setAvatarUrl(String value) {
        // onMutation runs before the field is written, so a change to a model already added to a
        // controller is reported before any state moves.
        onMutation();
        this.headerImageUrl = value;
        return this;
    }

    public LorsaFenRecordVM_ setName(String value) {
        onMutation();
        this.name = value;
        return this;
    }

    public LorsaFenRecordVM_ setDuration(int value) {
        onMutation();
        this.duration = value;
        return this;
    }

    public LorsaFenRecordVM_ setDurationDesc(String value) {
        onMutation();
        // durationDesc and time reject null with a NullPointerException, but the avatar URL and
        // name setters accept it. For this reason equals and hashCode treat every string field as
        // possibly null.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.durationDesc = value;
        return this;
    }

    public LorsaFenRecordVM_ setTime(String value) {
        onMutation();
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.time = value;
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(CallRecordHolder holder) {
        CallRecordHolder callRecordHolder = (CallRecordHolder) holder;
    }

    @Override
    public CallRecordHolder createNewHolder(ViewParent parent) {
        return new CallRecordHolder();
    }

    /** The holder-typed unbind above is the override; this form only casts. */
    public void unbindHolder(EpoxyHolder holder) {
        CallRecordHolder callRecordHolder = (CallRecordHolder) holder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LorsaFenRecordVM_)) {
            return false;
        }
        // super.equals first compares the base model state, such as id and layout, before the data
        // fields are checked.
        if (!super.equals(obj)) {
            return false;
        }
        LorsaFenRecordVM other = (LorsaFenRecordVM_) obj;
        other.getClass();
        String str = this.headerImageUrl;
        // Null-safe comparison: two nulls match, while a null against any string does not.
        if (str == null ? other.headerImageUrl != null : !str.equals(other.headerImageUrl)) {
            return false;
        }
        String str2 = this.name;
        if (str2 == null ? other.name != null : !str2.equals(other.name)) {
            return false;
        }
        if (this.duration != other.duration) {
            return false;
        }
        String str3 = this.durationDesc;
        if (str3 == null ? other.durationDesc != null : !str3.equals(other.durationDesc)) {
            return false;
        }
        String str4 = this.time;
        if (str4 == null ? other.time != null : !str4.equals(other.time)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the combined super hash and folds in each field as result = (result +
        // fieldHash) * 31. A null string adds 0 and duration adds its int value, so models that
        // are equal under equals hash alike.
        int result = HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = (result + (this.headerImageUrl != null ? this.headerImageUrl.hashCode() : 0)) * 31;
        result = ((result + (this.name != null ? this.name.hashCode() : 0)) * 31 + this.duration) * 31;
        result = ((result + (this.durationDesc != null ? this.durationDesc.hashCode() : 0)) * 31 + 0) * 31;
        return result + (this.time != null ? this.time.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LorsaFenRecordVM_{headerImageUrl=" + this.headerImageUrl + ", name=" + this.name +
                ", duration=" + this.duration + ", durationDesc=" + this.durationDesc +
                ", status=" + 0 + ", time=" + this.time + "}" + super.toString();
    }
}
