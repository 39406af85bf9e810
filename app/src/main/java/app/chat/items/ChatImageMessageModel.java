/*
 * An image row model whose equals and hashCode cover fifteen inherited fields, callbacks included,
 * which is how Epoxy's diff decides that a row changed and must be rebound. The bind hooks check
 * that the model's hash has not changed since it was added to a controller, and createNewHolder
 * supplies the ImageMessageHolder that bind fills.
 */
package app.chat.items;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Image row model that builders fill field by field: n() marks the change (Epoxy's onMutation)
 * before each write, E(long) sets the id. Equality covers every field bind reads, as in
 * ImageMessageModelImpl.
 */
public final class ChatImageMessageModel extends ImageMessageModel implements GeneratedModel {

    /**
     * Marks the model as changed before a field is written; throws once the model was added.
     */
    public final void n() {
        onMutation();
    }

    /**
     * Sets the Epoxy id and keeps the concrete type for chaining.
     */
    public final ChatImageMessageModel E(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        // Epoxy compares the hash recorded when the model was added with the current one and
        // throws, naming the position, if a field was written since then; the check only sees
        // fields that hashCode folds in.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object holder, int position) {
        // The same check runs after bind, so a bind that writes to its own model fails here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // After the model is added, addWithDebugValidation records the state that the two bind
        // checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        // Each new view holder is a fresh ImageMessageHolder, which Epoxy reuses across rows of
        // this model type.
        return new ImageMessageHolder();
    }

    @Override
    public final boolean isMe() {
        return isMe;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // super.equals checks the base Epoxy state first. An object that is not a
        // ChatImageMessageModel, including another subclass of ImageMessageModel, is never equal.
        if (!(o instanceof ChatImageMessageModel) || !super.equals(o)) {
            return false;
        }
        ChatImageMessageModel that = (ChatImageMessageModel) o;
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
            return false;
        }
        // Primitive fields compare by value; the object fields below are null-safe, and two nulls
        // count as equal.
        if (imageHeight != that.imageHeight || imageWidth != that.imageWidth || showTitle != that.showTitle
                || isMe != that.isMe || vip != that.vip || sex != that.sex || age != that.age
                || showAuthIcon != that.showAuthIcon) {
            return false;
        }
        if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
            return false;
        }
        if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
            return false;
        }
        // Callbacks are compared with equals too, which for a plain lambda instance means
        // identity: a model rebuilt with a new callback object counts as changed, and its row is
        // rebound.
        if (onItemClick2 != null ? !onItemClick2.equals(that.onItemClick2) : that.onItemClick2 != null) {
            return false;
        }
        if (onAvatarClick != null ? !onAvatarClick.equals(that.onAvatarClick) : that.onAvatarClick != null) {
            return false;
        }
        if (onItemClick != null ? !onItemClick.equals(that.onItemClick) : that.onItemClick != null) {
            return false;
        }
        return onLongClick != null ? onLongClick.equals(that.onLongClick) : that.onLongClick == null;
    }

    @Override
    public final int hashCode() {
        // Folds in the same fifteen fields that equals compares, each as 31 * result + value, so
        // equal models hash equally and the add-time validation notices any write. Booleans add 1
        // or 0 and nulls add 0: with result 5, showTitle true gives 5*31+1 = 156, and false gives
        // 155.
        int result = super.hashCode();
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + imageHeight;
        result = 31 * result + imageWidth;
        result = 31 * result + (showTitle ? 1 : 0);
        result = 31 * result + (isMe ? 1 : 0);
        result = 31 * result + (vip ? 1 : 0);
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + sex;
        result = 31 * result + age;
        result = 31 * result + (showAuthIcon ? 1 : 0);
        result = 31 * result + (onItemClick2 != null ? onItemClick2.hashCode() : 0);
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        result = 31 * result + (onAvatarClick != null ? onAvatarClick.hashCode() : 0);
        result = 31 * result + (onItemClick != null ? onItemClick.hashCode() : 0);
        return 31 * result + (onLongClick != null ? onLongClick.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists the data fields but no callbacks, then appends the base model's text after the
        // closing brace.
        return "ChatImageMessageModel_{imageUrl=" + imageUrl + ", imageHeight=" + imageHeight + ", imageWidth="
                + imageWidth + ", showTitle=" + showTitle + ", isMe=" + isMe + ", vip=" + vip + ", nickname="
                + nickname + ", sex=" + sex + ", age=" + age + ", showAuthIcon=" + showAuthIcon + ", avatarUrl="
                + avatarUrl + "}" + super.toString();
    }
}
