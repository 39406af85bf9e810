package assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A text greeting row ({@link app.assistant.SayHiMessageModel}) with the chained setters the reply
 * list uses. Each setter reports a change made after the model joined a controller, as Epoxy's
 * generated setters do.
 */
public class SayHiMessageModel_ extends app.assistant.SayHiMessageModel {

    /** The row's place in the list; it is the model's id. */
    public SayHiMessageModel_ index(int index) {
        id(index);
        return this;
    }

    public SayHiMessageModel_ position(int position) {
        onMutation();
        serialNumber = position;
        return this;
    }

    public SayHiMessageModel_ avatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    public SayHiMessageModel_ timeTitle(String timeTitle) {
        onMutation();
        timeText = timeTitle;
        return this;
    }

    public SayHiMessageModel_ content(String content) {
        onMutation();
        contentText = content;
        return this;
    }

    public SayHiMessageModel_ auditingStatus(boolean auditing) {
        onMutation();
        isAuditing = auditing;
        return this;
    }

    public SayHiMessageModel_ auditPass(boolean auditPass) {
        onMutation();
        isFlagged = auditPass;
        return this;
    }

    public SayHiMessageModel_ auditReject(boolean auditReject) {
        onMutation();
        isRejected = auditReject;
        return this;
    }

    public SayHiMessageModel_ editStatus(boolean editStatus) {
        onMutation();
        isEditable = editStatus;
        return this;
    }

    public SayHiMessageModel_ onEditClick(Function0<Unit> onEditClick) {
        onMutation();
        this.onEditClick = onEditClick;
        return this;
    }

    public SayHiMessageModel_ onContentClick(Function0<Unit> onContentClick) {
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
