/*
 * An Epoxy model for one call-detail row: the controller sets five display strings through chained
 * setters and adds the model, and Epoxy then binds it into a CallDetailHolder through
 * CallDetailModelBase.bind. Setters report each mutation, addTo registers the model for debug
 * validation, and the pre- and post-bind hooks check that the model was not changed after being
 * added or during binding. equals, hashCode and toString cover the same five fields plus the base
 * model's state, so changed content makes two models differ.
 */
package app.callrecord.ui;

import album.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;

import java.util.Objects;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class CallDetailItemModel extends CallDetailModelBase implements GeneratedModel<CallDetailHolder> {

    @Override
    public final void addTo(EpoxyController p_2Var) {
        // super.addTo must run first so the model is attached to the controller before
        // addWithDebugValidation records its state for the later checks.
        super.addTo(p_2Var);
        addWithDebugValidation(p_2Var);
    }

    /**
     * Every setter calls n() before writing the field; new setters should keep that order.
     */
    // Builder-style setters as CallDetailController calls them.

    public final CallDetailItemModel avatar(String url) {
        // The short names only forward to the setters below, so they share their null rules:
        // avatar and nickname accept null, and the other three reject it.
        return setAvatarUrl(url);
    }

    public final CallDetailItemModel nickname(String nickname) {
        return setNickname(nickname);
    }

    public final CallDetailItemModel callTime(String time) {
        // callTime writes the time field, which is shown in timeView; the call's length goes
        // through duration into callTimeLength instead.
        return setTime(time);
    }

    public final CallDetailItemModel diamondText(String cost) {
        // diamondText fills costStr, which bind puts into the cost view; a null argument throws in
        // setCostStr.
        return setCostStr(cost);
    }

    public final CallDetailItemModel duration(String length) {
        return setCallTimeLength(length);
    }

    public final CallDetailItemModel setAvatarUrl(String str) {
        // onMutation comes before the write so Epoxy can reject a change to a model that is
        // already added; a null url is stored as is and compared null-safely in equals.
        onMutation();
        this.avatarUrl = str;
        return this;
    }

    public final CallDetailItemModel setCallTimeLength(String str) {
        onMutation();
        // A null argument throws here, after onMutation has run but before the field changes, so
        // callTimeLength never becomes null through this setter.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.callTimeLength = str;
        return this;
    }

    public final CallDetailItemModel setCostStr(String str) {
        onMutation();
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.costStr = str;
        return this;
    }

    public final CallDetailItemModel setNickname(String str) {
        onMutation();
        this.nickname = str;
        return this;
    }

    public final CallDetailItemModel setTime(String str) {
        onMutation();
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.time = str;
        return this;
    }

    @Override
    public final EpoxyModel id(long j) {
        // Returns this so the call can be chained, though the declared type is EpoxyModel.
        super.id(j);
        return this;
    }

    @Override
    public final CallDetailHolder createNewHolder(ViewParent parent) {
        // The holder starts empty; Epoxy calls its bindView with the row view before bind uses it.
        return new CallDetailHolder();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, CallDetailHolder obj, int i) {
        CallDetailHolder holder = (CallDetailHolder) obj;
        // Throws with this message if the model's state differs from what was recorded when it was
        // added; i is the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(CallDetailHolder obj, int i) {
        CallDetailHolder holder = (CallDetailHolder) obj;
        // Runs the same check after bind, catching changes that bind itself made to the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void unbind(CallDetailHolder holder) {
        CallDetailHolder callDetailHolder = (CallDetailHolder) holder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CallDetailItemModel)) {
            return false;
        }
        // super.equals compares the base model's own state, such as its id, before the five
        // strings are checked.
        if (!super.equals(obj)) {
            return false;
        }
        CallDetailItemModel callDetailItemModel = (CallDetailItemModel) obj;
        Objects.requireNonNull(callDetailItemModel);
        // Each field pair is equal when both are null or both hold equal strings, and the first
        // mismatch returns false.
        String str = this.avatarUrl;
        if (str == null) {
            if (callDetailItemModel.avatarUrl != null) return false;
        } else if (!str.equals(callDetailItemModel.avatarUrl)) {
            return false;
        }
        String str3 = this.nickname;
        if (str3 == null) {
            if (callDetailItemModel.nickname != null) return false;
        } else if (!str3.equals(callDetailItemModel.nickname)) {
            return false;
        }
        String str5 = this.time;
        if (str5 == null) {
            if (callDetailItemModel.time != null) return false;
        } else if (!str5.equals(callDetailItemModel.time)) {
            return false;
        }
        String str7 = this.callTimeLength;
        if (str7 == null) {
            if (callDetailItemModel.callTimeLength != null) return false;
        } else if (!str7.equals(callDetailItemModel.callTimeLength)) {
            return false;
        }
        String str9 = this.costStr;
        String str10 = callDetailItemModel.costStr;
        if (str9 == null) {
            return str10 == null;
        }
        return str9.equals(str10);
    }

    @Override
    public final int hashCode() {
        // Starts from the base hash mixed by HashCombiner, then folds in each field as h = (h +
        // fieldHash) * 31, with 0 for null. For example, with all five fields null the result is
        // the combined start times 31 to the fourth power, wrapping on overflow.
        int hashCode = HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String str = this.avatarUrl;
        int hash1 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.nickname;
        int hash2 = (hash1 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.time;
        int hash3 = (hash2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.callTimeLength;
        int hash4 = (hash3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.costStr;
        return hash4 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CallDetailItem_{avatarUrl=" + this.avatarUrl
                + ", nickname=" + this.nickname
                + ", time=" + this.time
                + ", callTimeLength=" + this.callTimeLength
                + ", costStr=" + this.costStr + "}" + super.toString();
    }
}
