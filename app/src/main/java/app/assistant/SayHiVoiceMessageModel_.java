/*
 * Epoxy model for a voice-message row, built on SayHiVoiceMessageModel, that supplies the value
 * semantics Epoxy diffing relies on. equals and hashCode cover both click callbacks, the avatar
 * URL, time title, position, content and the four status flags, so a change to any of them makes
 * the model differ. addTo starts Epoxy's debug validation, and both bind hooks then check that
 * this state has not changed since the model was added.
 */
package app.assistant;

import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import album.HashCombiner;
import kotlin.Unit;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public class SayHiVoiceMessageModel_ extends SayHiVoiceMessageModel implements GeneratedModel<VoiceMessageHolder> {

    @Override
    public final void addTo(EpoxyController epoxyController) {
        // super.addTo registers the model; addWithDebugValidation then lets Epoxy note the state
        // that the later bind checks compare against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final VoiceMessageHolder createNewHolder(ViewParent parent) {
        return new VoiceMessageHolder();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The type test is against the base class, so any SayHiVoiceMessageModel with equal fields
        // matches, not only this subclass.
        if (!(obj instanceof SayHiVoiceMessageModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SayHiVoiceMessageModel sayHiVoiceMessageModel = (SayHiVoiceMessageModel) obj;
        Function0<Unit> function0 = this.onContentClick;
        // Callbacks are compared with equals, which for Kotlin lambdas is identity. Passing a new
        // lambda instance therefore makes the model unequal even when it behaves the same.
        if (function0 == null ? sayHiVoiceMessageModel.onContentClick != null : !function0.equals(sayHiVoiceMessageModel.onContentClick)) {
            return false;
        }
        Function0<Unit> function02 = this.onEditClick;
        if (function02 == null ? sayHiVoiceMessageModel.onEditClick != null : !function02.equals(sayHiVoiceMessageModel.onEditClick)) {
            return false;
        }
        String str = this.avatarUrl;
        if (str == null ? sayHiVoiceMessageModel.avatarUrl != null : !str.equals(sayHiVoiceMessageModel.avatarUrl)) {
            return false;
        }
        String str2 = this.timeTitle;
        if (str2 == null ? sayHiVoiceMessageModel.timeTitle != null : !str2.equals(sayHiVoiceMessageModel.timeTitle)) {
            return false;
        }
        if (this.position != sayHiVoiceMessageModel.position) {
            return false;
        }
        String str3 = this.content;
        if (str3 == null ? sayHiVoiceMessageModel.content != null : !str3.equals(sayHiVoiceMessageModel.content)) {
            return false;
        }
        if (this.auditing != sayHiVoiceMessageModel.auditing) {
            return false;
        }
        if (this.auditPass != sayHiVoiceMessageModel.auditPass) {
            return false;
        }
        if (this.auditReject != sayHiVoiceMessageModel.auditReject) {
            return false;
        }
        return this.editable == sayHiVoiceMessageModel.editable;
    }

    @Override
    public final int hashCode() {
        // HashCombiner.combine folds in the superclass hash. Each later field is added and the sum
        // multiplied by 31, with null counted as 0 and booleans as 1 or 0.
        int combine = HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Function0<Unit> function0 = this.onContentClick;
        int hash1 = (combine + (function0 != null ? function0.hashCode() : 0)) * 31;
        Function0<Unit> function02 = this.onEditClick;
        int hash2 = (hash1 + (function02 != null ? function02.hashCode() : 0)) * 31;
        String str = this.avatarUrl;
        int hash3 = (hash2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.timeTitle;
        // Position ends up multiplied by 31^5, so two models at positions 3 and 4 differ in hash
        // by 28,629,151. editable is added last and shifts the hash by just 1.
        int hash4 = ((hash3 + (str2 != null ? str2.hashCode() : 0)) * 31 + this.position) * 31;
        String str3 = this.content;
        return ((((hash4 + (str3 != null ? str3.hashCode() : 0)) * 31 + (this.auditing ? 1 : 0)) * 31
                + (this.auditPass ? 1 : 0)) * 31 + (this.auditReject ? 1 : 0)) * 31
                + (this.editable ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long j) {
        // Returns this so callers can keep chaining on the model.
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SayHiVoiceMessageModel_{avatarUrl=");
        sb.append(this.avatarUrl);
        sb.append(", timeTitle=");
        sb.append(this.timeTitle);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", auditing=");
        sb.append(this.auditing);
        sb.append(", auditPass=");
        sb.append(this.auditPass);
        sb.append(", auditReject=");
        sb.append(this.auditReject);
        sb.append(", editStatus=");
        sb.append(this.editable);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Does nothing and does not call super.unbind.
     */
    @Override
    public final void unbind(VoiceMessageHolder voiceMessageHolder) {
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(VoiceMessageHolder obj, int i) {
        // Runs after binding: if the fields changed while bind ran, validation reports this
        // message for position i.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, VoiceMessageHolder obj, int i) {
        // Runs before binding and catches changes made between addTo and the bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }
}
