/*
 * Epoxy model for a gift-party chat row. It adds chainable setters over the fields of
 * TTUIGiftParty, plus the Epoxy hooks that keep the model fixed once it has been added. Each
 * setter calls onMutation before writing. addTo registers the model with debug validation, and
 * handlePreBind and handlePostBind then check that the state recorded at add time still holds.
 * equals and hashCode cover the same fields, so Epoxy's diffing rebinds a row only when one of
 * them changes.
 */
package app.chat.items;

import android.view.View;


import java.util.List;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class GiftPartyModel extends TTUIGiftParty
        implements GeneratedModel {

    /**
     * Registers with the controller through the superclass, then lets Epoxy record a state
     * snapshot that the bind checks below compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public GiftPartyModel setAge(int age) {
        // onMutation comes before the write, so Epoxy's validation can reject a change made after
        // addTo instead of it silently altering a model already in the list; every setter below
        // follows this order.
        onMutation();
        this.age = age;
        return this;
    }

    public GiftPartyModel setAvatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    /**
     * The parameter is stored in showSendButton; no other field changes.
     */
    public GiftPartyModel setCanShowSendButton(boolean canShowSendButton) {
        onMutation();
        this.showSendButton = canShowSendButton;
        return this;
    }

    public GiftPartyModel setGiftCount(int giftCount) {
        onMutation();
        this.count = giftCount;
        return this;
    }

    public GiftPartyModel setGiftId(String giftId) {
        onMutation();
        this.giftId = giftId;
        return this;
    }

    public GiftPartyModel setGiftName(String giftName) {
        onMutation();
        this.giftName = giftName;
        return this;
    }

    public GiftPartyModel setIsMe(boolean isMe) {
        onMutation();
        this.isMe = isMe;
        return this;
    }

    /**
     * setNickName and setNickname write different fields: this one fills nickNameText and the
     * other fills nickname, and both fields take part in equals.
     */
    public GiftPartyModel setNickName(String senderName) {
        onMutation();
        this.nickNameText = senderName;
        return this;
    }

    public GiftPartyModel setNickname(String nickname) {
        onMutation();
        this.nickname = nickname;
        return this;
    }

    public GiftPartyModel setOnAvatarClick(Function1<? super View, Unit> onAvatarClick) {
        onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    /**
     * The function is stored in onItemClick, the same field used in equals and hashCode under that
     * name.
     */
    public GiftPartyModel setOnNicknameClick(Function1<? super View, Unit> onItemClick) {
        onMutation();
        this.onItemClick = onItemClick;
        return this;
    }

    /**
     * Stored in onLongClick; the Boolean result type matches that field's function type.
     */
    public GiftPartyModel setOnAuthIconClick(Function1<? super View, Boolean> onLongClick) {
        onMutation();
        this.onLongClick = onLongClick;
        return this;
    }

    /**
     * Stored in onSendAgain, a callback that takes no arguments.
     */
    public GiftPartyModel setOnDismiss(Function0<Unit> onSendAgain) {
        onMutation();
        this.onSendAgain = onSendAgain;
        return this;
    }

    public GiftPartyModel setSex(int sex) {
        onMutation();
        this.sex = sex;
        return this;
    }

    public GiftPartyModel setShowAuthIcon(boolean showAuthIcon) {
        onMutation();
        this.showAuthIcon = showAuthIcon;
        return this;
    }

    /**
     * One flag drives two fields: showAuthInfo and auth both take the value, but only showAuthInfo
     * is compared in equals and hashCode.
     */
    public GiftPartyModel setShowTitleOrNot(boolean showAuthInfo) {
        onMutation();
        this.showAuthInfo = showAuthInfo;
        this.auth = showAuthInfo;
        return this;
    }

    /**
     * The raw List is held as given in gifts; equals compares it with List.equals, so a list with
     * the same elements in the same order counts as unchanged.
     */
    public GiftPartyModel setSpecs(List specs) {
        onMutation();
        this.gifts = specs;
        return this;
    }

    public GiftPartyModel setVip(boolean vip) {
        onMutation();
        this.vip = vip;
        return this;
    }

    /**
     * Runs Epoxy's validation, which throws if any field changed after addTo and reports the
     * adapter position.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Same check after binding, catching code in the bind path that mutates the model.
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
     * Compares field by field after the superclass check. Object fields treat two nulls as equal
     * and null against non-null as different. sendEnabled and onItemClick2 are compared even
     * though no setter here writes them.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GiftPartyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GiftPartyModel that = (GiftPartyModel) o;
        if (giftId != null ? !giftId.equals(that.giftId) : that.giftId != null) {
            return false;
        }
        if (giftName != null ? !giftName.equals(that.giftName) : that.giftName != null) {
            return false;
        }
        if (count != that.count) {
            return false;
        }
        if (gifts != null ? !gifts.equals(that.gifts) : that.gifts != null) {
            return false;
        }
        // Callbacks compare with their own equals, so a different function object for the same
        // action makes the models unequal and the row is rebound.
        if (onSendAgain != null ? !onSendAgain.equals(that.onSendAgain) : that.onSendAgain != null) {
            return false;
        }
        if (nickNameText != null ? !nickNameText.equals(that.nickNameText) : that.nickNameText != null) {
            return false;
        }
        if (sendEnabled != that.sendEnabled) {
            return false;
        }
        if (showSendButton != that.showSendButton) {
            return false;
        }
        if (showAuthInfo != that.showAuthInfo) {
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

    /**
     * Starts from the superclass hash times 31^5 (28,629,151) and folds in each field with the
     * usual multiplier of 31; int overflow wraps, which does no harm to hashing. The fields match
     * those in equals, so equal models hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        result = result + (giftId != null ? giftId.hashCode() : 0);
        result = 31 * result + (giftName != null ? giftName.hashCode() : 0);
        result = 31 * result + count;
        result = 31 * result + (gifts != null ? gifts.hashCode() : 0);
        result = 31 * result + (onSendAgain != null ? onSendAgain.hashCode() : 0);
        result = 31 * result + (nickNameText != null ? nickNameText.hashCode() : 0);
        result = 31 * result + (sendEnabled ? 1 : 0);
        result = 31 * result + (showSendButton ? 1 : 0);
        result = 31 * result + (showAuthInfo ? 1 : 0);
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
     * Labels in the text do not always match the field names: count prints as giftCount, gifts as
     * specs and sendEnabled as receiverFemale. Callbacks are left out.
     */
    @Override
    public String toString() {
        return "TTUIGiftParty_{" +
                "giftId=" + giftId +
                ", giftName=" + giftName +
                ", giftCount=" + count +
                ", specs=" + gifts +
                ", nickName=" + nickNameText +
                ", receiverFemale=" + sendEnabled +
                ", canShowSenBdButton=" + showSendButton +
                ", showTitleOrNot=" + showAuthInfo +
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
    public TTUIGiftParty.TTUIGiftPartyHolder createNewHolder(ViewParent parent) {
        return new TTUIGiftParty.TTUIGiftPartyHolder();
    }

    /**
     * Returns this so calls chain; setId below does the same but returns the concrete type.
     */
    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public GiftPartyModel setId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Reads the isMe field that setIsMe writes.
     */
    @Override
    public boolean isMe() {
        return isMe;
    }
}
