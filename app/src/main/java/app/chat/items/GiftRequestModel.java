/*
 * Epoxy model for a chat row that asks for a gift. It layers chainable setters and Epoxy's
 * immutability checks over the fields of GiftRequestModelBase, whose bindHolder does the drawing.
 * Setters call onMutation first, addTo records a state snapshot, and the pre-bind and post-bind
 * hooks compare against it. equals and hashCode cover the same set of fields, so diffing rebinds
 * only on a real change.
 */
package app.chat.items;

import android.view.View;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class GiftRequestModel extends GiftRequestModelBase
        implements GeneratedModel {

    /**
     * Registers through the superclass, then records the snapshot that handlePreBind and
     * handlePostBind check against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The text goes into desc, which bindHolder puts into the description view.
     */
    public GiftRequestModel setAskGiftDesc(String desc) {
        onMutation();
        this.desc = desc;
        return this;
    }

    public GiftRequestModel setAvatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    /**
     * A boxed Long: null is allowed and compared with Long.equals, and bindHolder turns it into
     * text with String.valueOf, which gives "null" for a null count.
     */
    public GiftRequestModel setCount(Long count) {
        onMutation();
        this.count = count;
        return this;
    }

    /**
     * bindHolder looks this id up in the gift config to load the image; a null id is looked up as
     * an empty string.
     */
    public GiftRequestModel setGiftId(String giftId) {
        onMutation();
        this.giftId = giftId;
        return this;
    }

    public GiftRequestModel setIsMe(boolean isMe) {
        onMutation();
        this.isMe = isMe;
        return this;
    }

    /**
     * Stored in onAgreeClick. bindHolder does not call it; it hands the whole model to the agree
     * button's click listener.
     */
    public GiftRequestModel setOnAgreeClick(Function0<Unit> onAgreeClick) {
        onMutation();
        this.onAgreeClick = onAgreeClick;
        return this;
    }

    public GiftRequestModel setOnAvatarClick(Function1<? super View, Unit> onAvatarClick) {
        onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    /**
     * The function is stored in onItemClick.
     */
    public GiftRequestModel setOnNicknameClick(Function1<? super View, Unit> onItemClick) {
        onMutation();
        this.onItemClick = onItemClick;
        return this;
    }

    public GiftRequestModel setVip(boolean vip) {
        onMutation();
        this.vip = vip;
        return this;
    }

    /**
     * Throws through Epoxy's validation if any field changed between addTo and this bind,
     * reporting the position.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Same check after binding, catching mutation during the bind itself.
     */
    @Override
    public void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Neither unbind overload releases anything.
     */
    @Override
    public void unbind(Object holder) {
    }

    @Override
    public void unbind(EpoxyHolder holder) {
    }

    /**
     * Compares giftId, count, desc and onAgreeClick, plus the profile and callback fields from the
     * base types. onLongClick and onItemClick2 take part even though no setter here writes them.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GiftRequestModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GiftRequestModel that = (GiftRequestModel) o;
        if (giftId != null ? !giftId.equals(that.giftId) : that.giftId != null) {
            return false;
        }
        if (count != null ? !count.equals(that.count) : that.count != null) {
            return false;
        }
        if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
            return false;
        }
        if (onAgreeClick != null ? !onAgreeClick.equals(that.onAgreeClick) : that.onAgreeClick != null) {
            return false;
        }
        if (isMe != that.isMe) {
            return false;
        }
        if (vip != that.vip) {
            return false;
        }
        if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
            return false;
        }
        if (sex != that.sex) {
            return false;
        }
        if (age != that.age) {
            return false;
        }
        if (showAuthIcon != that.showAuthIcon) {
            return false;
        }
        if (onItemClick2 != null ? !onItemClick2.equals(that.onItemClick2) : that.onItemClick2 != null) {
            return false;
        }
        if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
            return false;
        }
        if (onAvatarClick != null ? !onAvatarClick.equals(that.onAvatarClick) : that.onAvatarClick != null) {
            return false;
        }
        if (onItemClick != null ? !onItemClick.equals(that.onItemClick) : that.onItemClick != null) {
            return false;
        }
        if (onLongClick != null ? !onLongClick.equals(that.onLongClick) : that.onLongClick != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Superclass hash times 31^5, then 31 times the running value plus each field, with int
        // overflow wrapping.
        int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        result = result + (giftId != null ? giftId.hashCode() : 0);
        // count hashes through Long.hashCode, or 0 for null, which matches the null-aware check in
        // equals.
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        result = 31 * result + (onAgreeClick != null ? onAgreeClick.hashCode() : 0);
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
        result = 31 * result + (onLongClick != null ? onLongClick.hashCode() : 0);
        return result;
    }

    /**
     * desc prints under the label askGiftDesc; callbacks are left out.
     */
    @Override
    public String toString() {
        return "TTUIGiftReq_{" +
                "giftId=" + giftId +
                ", count=" + count +
                ", askGiftDesc=" + desc +
                ", isMe=" + isMe +
                ", vip=" + vip +
                ", nickname=" + nickname +
                ", sex=" + sex +
                ", age=" + age +
                ", showAuthIcon=" + showAuthIcon +
                ", avatarUrl=" + avatarUrl +
                "}" + super.toString();
    }

    /**
     * The parent is not used; each call returns a fresh holder.
     */
    @Override
    public GiftRequestModelBase.GiftRequestHolder createNewHolder(ViewParent parent) {
        return new GiftRequestModelBase.GiftRequestHolder();
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Same as id(long) but returns the concrete type for chaining.
     */
    public GiftRequestModel setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean isMe() {
        return isMe;
    }
}
