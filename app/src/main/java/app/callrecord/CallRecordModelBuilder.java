/*
 * Concrete Epoxy model for a call record row: chained setters fill the inherited fields, and
 * equals and hashCode let Epoxy diff rows. Each setter calls onMutation first, so Epoxy's
 * validation can reject changes to a model already given to a controller. addTo registers the
 * model with debug validation, which records its hashCode. handlePreBind and handlePostBind then
 * check the model against that record, so hashCode has to cover every field that bind reads.
 */
package app.callrecord;

import album.HashCombiner;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class CallRecordModelBuilder extends CallRecordModel implements GeneratedModel<CallRecordViewHolder> {

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /** The row's place in the list (0-based), which is also its Epoxy id. */
    public final CallRecordModelBuilder setPosition(int position) {
        // Position 3 becomes id 3L, so a row keeps its id only while it stays at the same index.
        // Inserting a row above it shifts the id of every row below.
        id((long) position);
        return this;
    }

    public final CallRecordModelBuilder setVideoCall(boolean videoCall) {
        // Runs before the assignment, so an edit that validation rejects leaves the field
        // unchanged.
        onMutation();
        this.videoCall = videoCall;
        return this;
    }

    public final CallRecordModelBuilder setHeaderImageUrl(String headerImageUrl) {
        onMutation();
        this.headerImageUrl = headerImageUrl;
        return this;
    }

    public final CallRecordModelBuilder setName(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    public final CallRecordModelBuilder setDurationDesc(String durationDesc) {
        onMutation();
        this.durationDesc = durationDesc;
        return this;
    }

    public final CallRecordModelBuilder setTime(String time) {
        onMutation();
        this.time = time;
        return this;
    }

    public final CallRecordModelBuilder setCallStatusStr(String callStatusStr) {
        onMutation();
        this.callStatusStr = callStatusStr;
        return this;
    }

    public final CallRecordModelBuilder setOnline(boolean onlineOrNot) {
        onMutation();
        this.online = onlineOrNot;
        return this;
    }

    public final CallRecordModelBuilder setBusy(boolean busyOrNot) {
        onMutation();
        this.busy = busyOrNot;
        return this;
    }

    public final CallRecordModelBuilder setVip(boolean vipOrNot) {
        onMutation();
        this.vip = vipOrNot;
        return this;
    }

    public final CallRecordModelBuilder setDiamond(boolean hasDiamondOrNot) {
        onMutation();
        this.diamond = hasDiamondOrNot;
        return this;
    }

    public final CallRecordModelBuilder setOnItemClick(Function0<Unit> function0) {
        onMutation();
        this.onItemClick = function0;
        return this;
    }

    public final CallRecordModelBuilder setOnRecallClick(Function0<Unit> function0) {
        onMutation();
        this.onRecallClick = function0;
        return this;
    }

    public final CallRecordModelBuilder setOnHeaderClick(Function0<Unit> function0) {
        onMutation();
        this.onHeaderClick = function0;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo adds the model; this call then stores the state that the pre-bind and
        // post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, CallRecordViewHolder obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(CallRecordViewHolder obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof CallRecordModelBuilder) {
                // super.equals covers Epoxy's own fields; after that, every display field is
                // compared, and a null string equals only another null.
                if (super.equals(obj)) {
                    CallRecordModel callRecordModel = (CallRecordModel) obj;
                    if (this.videoCall != callRecordModel.videoCall) {
                        return false;
                    }
                    String headerImageUrl = this.headerImageUrl;
                    if (headerImageUrl == null ? callRecordModel.headerImageUrl != null : !headerImageUrl.equals(callRecordModel.headerImageUrl)) {
                        return false;
                    }
                    String name = this.name;
                    if (name == null ? callRecordModel.name != null : !name.equals(callRecordModel.name)) {
                        return false;
                    }
                    String durationDesc = this.durationDesc;
                    if (durationDesc == null ? callRecordModel.durationDesc != null : !durationDesc.equals(callRecordModel.durationDesc)) {
                        return false;
                    }
                    String time = this.time;
                    if (time == null ? callRecordModel.time != null : !time.equals(callRecordModel.time)) {
                        return false;
                    }
                    String str = this.callStatusStr;
                    if (str == null ? callRecordModel.callStatusStr != null : !str.equals(callRecordModel.callStatusStr)) {
                        return false;
                    }
                    if (this.online != callRecordModel.online) {
                        return false;
                    }
                    if (this.busy != callRecordModel.busy) {
                        return false;
                    }
                    if (this.vip != callRecordModel.vip) {
                        return false;
                    }
                    if (this.diamond != callRecordModel.diamond) {
                        return false;
                    }
                    // Callbacks are compared only as set or unset. Replacing one non-null lambda
                    // with another keeps two models equal, so that change alone does not make
                    // Epoxy rebind the row. The bound views then keep the listeners set with the
                    // earlier model.
                    if ((this.onHeaderClick == null) != (callRecordModel.onHeaderClick == null)) {
                        return false;
                    }
                    if ((this.onItemClick == null) != (callRecordModel.onItemClick == null)) {
                        return false;
                    }
                    if ((this.onRecallClick == null) != (callRecordModel.onRecallClick == null)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from super.hashCode passed through HashCombiner.combine with fixed arguments. It
        // then multiplies by 31 and adds each field in the order toString lists them, followed by
        // the three callbacks. Booleans add 1 or 0, and null strings add 0.
        int result = (HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.videoCall ? 1 : 0)) * 31;
        String headerImageUrl = this.headerImageUrl;
        result = (result + (headerImageUrl != null ? headerImageUrl.hashCode() : 0)) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String durationDesc = this.durationDesc;
        // the status attribute always contributes 0
        result = ((result + (durationDesc != null ? durationDesc.hashCode() : 0)) * 31 + 0) * 31;
        String time = this.time;
        result = (result + (time != null ? time.hashCode() : 0)) * 31;
        String callStatusStr = this.callStatusStr;
        // Callbacks add only 1 or 0, matching equals, so equal models give equal hashes. For
        // example, with only onRecallClick set, the last three terms add 0, 0 and 1.
        return (((((((result + (callStatusStr != null ? callStatusStr.hashCode() : 0)) * 31 + (this.online ? 1 : 0)) * 31
                + (this.busy ? 1 : 0)) * 31 + (this.vip ? 1 : 0)) * 31 + (this.diamond ? 1 : 0)) * 31
                + (this.onHeaderClick != null ? 1 : 0)) * 31 + (this.onItemClick != null ? 1 : 0)) * 31
                + (this.onRecallClick != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints the displayed fields and then the base model's text; the callbacks are left out.
        return "CallRecordVM_{videoCallOrNot=" + this.videoCall + ", headerImageUrl=" + this.headerImageUrl + ", name=" + this.name + ", durationDesc=" + this.durationDesc + ", status=0, time=" + this.time + ", callStatusStr=" + this.callStatusStr + ", onlineOrNot=" + this.online + ", busyOrNot=" + this.busy + ", vipOrNot=" + this.vip + ", hasDiamondOrNot=" + this.diamond + "}" + super.toString();
    }

    @Override
    public final void unbind(CallRecordViewHolder viewHolder) {
    }

    @Override
    public final CallRecordViewHolder createNewHolder(ViewParent parent) {
        // The holder is made without the parent; Epoxy binds its views to the inflated item view
        // afterwards.
        return new CallRecordViewHolder();
    }
}
