package app.chat.items;

import android.view.View;
import android.view.ViewParent;

import java.util.List;

import cn.jalvatra.android.config.GiftSpec;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Concrete one-to-one gift row of the chat (the Epoxy model generated for SendGiftModel). Every
 * setter calls onMutation before it writes its field and returns this, so setters can be chained.
 */
public final class GiftMessageModel extends SendGiftModel implements GeneratedModel<SendGiftModel.SendGiftHolder> {

    /**
     * Picks the branch of the send-again button (OnClickDispatcher kind 2): a checked row (a gift
     * the current user sent) sends the tap to onGiftClick (send the same gift again), an unchecked
     * one (a gift received) to onSendAgainClick (send a gift back).
     */
    public boolean checked;

    /**
     * True when the sender's sex value is exactly 1 (man).
     */
    public boolean sendGiftUserSexIsMan;

    public final GiftMessageModel setId(long id) {
        super.id(id);
        return this;
    }

    public final GiftMessageModel setSpecs(List<GiftSpec> specs) {
        onMutation();
        this.gifts = specs;
        return this;
    }

    /**
     * The row's side; it also checks the row, so the button continues sending on one's own gifts
     * and sends back on received ones.
     */
    public final GiftMessageModel setMe(boolean isMe) {
        onMutation();
        this.isMe = isMe;
        this.checked = isMe;
        return this;
    }

    public final GiftMessageModel setAvatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    /**
     * Writes onAvatarClick, which the avatar tap runs.
     */
    public final GiftMessageModel setAvatarClickListener(Function1<? super View, Unit> onAvatarClick) {
        onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    /**
     * Writes onMessageClick, which a long press on the avatar runs (the row shows no name line).
     */
    public final GiftMessageModel setNameClickListener(Function1<? super View, Unit> onMessageClick) {
        onMutation();
        this.onMessageClick = onMessageClick;
        return this;
    }

    public final GiftMessageModel setVip(boolean vip) {
        onMutation();
        this.vip = vip;
        return this;
    }

    public final GiftMessageModel setGiftId(String giftId) {
        onMutation();
        this.giftId = giftId;
        return this;
    }

    /**
     * Writes count, shown after the gift name as "x" + count.
     */
    public final GiftMessageModel setGiftCount(int giftCount) {
        onMutation();
        this.count = giftCount;
        return this;
    }

    public final GiftMessageModel setSendGiftUserSexIsMan(boolean sendGiftUserSexIsMan) {
        onMutation();
        this.sendGiftUserSexIsMan = sendGiftUserSexIsMan;
        return this;
    }

    /**
     * Writes recipient, shown as "送给" + recipient.
     */
    public final GiftMessageModel setReceiveGiftUserName(String receiveGiftUserName) {
        onMutation();
        this.recipient = receiveGiftUserName;
        return this;
    }

    /**
     * Writes onGiftClick.
     */
    public final GiftMessageModel setClickListener(Function0<Unit> onGiftClick) {
        onMutation();
        this.onGiftClick = onGiftClick;
        return this;
    }

    /**
     * Writes onSendAgainClick.
     */
    public final GiftMessageModel setReceiveClickListener(Function0<Unit> onSendAgainClick) {
        onMutation();
        this.onSendAgainClick = onSendAgainClick;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, SendGiftModel.SendGiftHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(SendGiftModel.SendGiftHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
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
        return new SendGiftModel.SendGiftHolder();
    }

    @Override
    public final boolean isMe() {
        return isMe;
    }

    /**
     * Listeners compare only as set or unset; every shown field is compared by value.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GiftMessageModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GiftMessageModel that = (GiftMessageModel) o;
        if (count != that.count || showCount != that.showCount || checked != that.checked
                || sendGiftUserSexIsMan != that.sendGiftUserSexIsMan) {
            return false;
        }
        if (recipient != null ? !recipient.equals(that.recipient) : that.recipient != null) {
            return false;
        }
        if (giftId != null ? !giftId.equals(that.giftId) : that.giftId != null) {
            return false;
        }
        if (gifts != null ? !gifts.equals(that.gifts) : that.gifts != null) {
            return false;
        }
        if (isMe != that.isMe || vip != that.vip) {
            return false;
        }
        if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
            return false;
        }
        if ((onAvatarClick == null) != (that.onAvatarClick == null)
                || (onMessageClick == null) != (that.onMessageClick == null)
                || (onGiftClick == null) != (that.onGiftClick == null)
                || (onSendAgainClick == null) != (that.onSendAgainClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + count;
        result = 31 * result + (showCount ? 1 : 0);
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + (sendGiftUserSexIsMan ? 1 : 0);
        result = 31 * result + (recipient != null ? recipient.hashCode() : 0);
        result = 31 * result + (giftId != null ? giftId.hashCode() : 0);
        result = 31 * result + (gifts != null ? gifts.hashCode() : 0);
        result = 31 * result + (isMe ? 1 : 0);
        result = 31 * result + (vip ? 1 : 0);
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        result = 31 * result + (onAvatarClick != null ? 1 : 0);
        result = 31 * result + (onMessageClick != null ? 1 : 0);
        result = 31 * result + (onGiftClick != null ? 1 : 0);
        return 31 * result + (onSendAgainClick != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "GiftMessageModel_{count=" + count + ", recipient=" + recipient + ", giftId=" + giftId
                + ", checked=" + checked + ", sendGiftUserSexIsMan=" + sendGiftUserSexIsMan + ", isMe=" + isMe
                + ", vip=" + vip + ", avatarUrl=" + avatarUrl + "}" + super.toString();
    }
}
