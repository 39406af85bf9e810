package assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A voice greeting row ({@link app.assistant.SayHiVoiceMessageModel_}) with the chained setters the
 * reply list uses. Each setter reports a change made after the model joined a controller, as
 * Epoxy's generated setters do.
 */
public class SayHiVoiceMessageModel_ extends app.assistant.SayHiVoiceMessageModel_ {

    /** The row's place in the list; it is the model's id. */
    public SayHiVoiceMessageModel_ index(int index) {
        id(index);
        return this;
    }

    public SayHiVoiceMessageModel_ position(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public SayHiVoiceMessageModel_ avatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    public SayHiVoiceMessageModel_ timeTitle(String timeTitle) {
        onMutation();
        this.timeTitle = timeTitle;
        return this;
    }

    public SayHiVoiceMessageModel_ content(String content) {
        onMutation();
        this.content = content;
        return this;
    }

    public SayHiVoiceMessageModel_ auditing(boolean auditing) {
        onMutation();
        this.auditing = auditing;
        return this;
    }

    public SayHiVoiceMessageModel_ auditPass(boolean auditPass) {
        onMutation();
        this.auditPass = auditPass;
        return this;
    }

    public SayHiVoiceMessageModel_ auditReject(boolean auditReject) {
        onMutation();
        this.auditReject = auditReject;
        return this;
    }

    public SayHiVoiceMessageModel_ editable(boolean editable) {
        onMutation();
        this.editable = editable;
        return this;
    }

    public SayHiVoiceMessageModel_ onEditClick(Function0<Unit> onEditClick) {
        onMutation();
        this.onEditClick = onEditClick;
        return this;
    }

    public SayHiVoiceMessageModel_ onContentClick(Function0<Unit> onContentClick) {
        onMutation();
        this.onContentClick = onContentClick;
        return this;
    }

    /**
     * Epoxy's change check ({@code onMutation()}) for callers outside this package that set the
     * row's fields directly, as the generated setters do before each write.
     */
    public final void onMutation(Object... unused) {
        onMutation();
    }
}
