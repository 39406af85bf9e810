package assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An image greeting row ({@link app.assistant.ReplyImageItemModel_}) with the chained setters the
 * reply list uses. Each setter reports a change made after the model joined a controller, as
 * Epoxy's generated setters do.
 */
public class ItemReplyImageModel_ extends app.assistant.ReplyImageItemModel_ {

    /** The row's place in the list; it is the model's id. */
    public ItemReplyImageModel_ index(int index) {
        id(index);
        return this;
    }

    public ItemReplyImageModel_ position(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public ItemReplyImageModel_ avatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    public ItemReplyImageModel_ contentImageUrl(String contentImageUrl) {
        onMutation();
        this.contentImageUrl = contentImageUrl;
        return this;
    }

    public ItemReplyImageModel_ auditingStatus(boolean auditingStatus) {
        onMutation();
        this.auditingStatus = auditingStatus;
        return this;
    }

    public ItemReplyImageModel_ auditing(boolean auditing) {
        onMutation();
        this.auditing = auditing;
        return this;
    }

    public ItemReplyImageModel_ auditPass(boolean auditPass) {
        onMutation();
        this.auditPass = auditPass;
        return this;
    }

    public ItemReplyImageModel_ auditReject(boolean auditReject) {
        onMutation();
        this.auditReject = auditReject;
        return this;
    }

    public ItemReplyImageModel_ editStatus(boolean editStatus) {
        onMutation();
        this.editStatus = editStatus;
        return this;
    }

    public ItemReplyImageModel_ onEditClick(Function0<Unit> onEditClick) {
        onMutation();
        this.onEditClick = onEditClick;
        return this;
    }

    public ItemReplyImageModel_ onContentClick(Function0<Unit> onContentClick) {
        onMutation();
        this.onContentClick = onContentClick;
        return this;
    }
}
