/*
 * Builder-style Epoxy model for the AccountStatusModel row. Its setters record the account, the
 * man flag, isMe, vip, the avatar and two actions, each after onMutation and each returning this.
 * AccountStatusModel.bindHolder shows the account and passes taps on the item child to onItemClick
 * through the debounced click path. equals and hashCode steer Epoxy's diff, and the bind hooks
 * compare the hash with the one stored when the model was added.
 */
package app.chat.items;

import app.chat4.CopyWechatIdAction;
import app.chat4.UserInfoClickAction;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class SwitchWxResponseModel extends AccountStatusModel
        implements GeneratedModel<AccountStatusModel.AccountStatusHolder> {
    public SwitchWxResponseModel() {
    }

    /**
     * No cleanup on unbind; the listener set in bindHolder stays on the item view until the next
     * bind replaces it.
     */
    public void unbind(EpoxyHolder holder) {
    }

    public SwitchWxResponseModel setAccount(String account) {
        onMutation();
        this.account = account;
        return this;
    }

    /**
     * man picks the pronoun string used in the title and in the other-side status text.
     */
    public SwitchWxResponseModel setMan(boolean man) {
        onMutation();
        this.man = man;
        return this;
    }

    public SwitchWxResponseModel setIsMe(boolean isMe) {
        onMutation();
        this.isMe = isMe;
        return this;
    }

    public SwitchWxResponseModel setVip(boolean vip) {
        onMutation();
        this.vip = vip;
        return this;
    }

    public SwitchWxResponseModel setAvatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    public SwitchWxResponseModel setOnAvatarClick(UserInfoClickAction onAvatarClick) {
        onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    /**
     * The action stored here is the one ClickDebounceCoroutine calls with the tapped item view.
     */
    public SwitchWxResponseModel setOnItemClick(CopyWechatIdAction onItemClick) {
        onMutation();
        this.onItemClick = onItemClick;
        return this;
    }


    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, AccountStatusModel.AccountStatusHolder holder, int positionBeforeChanges) {
        // Single default branch: each position gets the same hash check.
        switch (positionBeforeChanges) {
            default:
                validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being" + " bound.", positionBeforeChanges);
        }
    }

    @Override
    public void handlePostBind(AccountStatusModel.AccountStatusHolder holder, int positionAfterChange) {
        switch (positionAfterChange) {
            default:
                validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", positionAfterChange);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // hashCode() is kept from this moment, so changing account or man after adding makes the
        // bind checks fail.
        this.addWithDebugValidation(controller);
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SwitchWxResponseModel)) return false;
        if (!super.equals(o)) return false;
        SwitchWxResponseModel that = (SwitchWxResponseModel) o;

        // The field order matches hashCode; man and account are checked before the fields shared
        // with the other row models.
        if (man != that.man) {
            return false;
        }
        if ((account == null) ? (that.account != null) : !account.equals(that.account)) {
            return false;
        }
        if (isMe != that.isMe) {
            return false;
        }
        if (vip != that.vip) {
            return false;
        }
        if ((nickname == null) ? (that.nickname != null) : !nickname.equals(that.nickname)) {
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
        // Both click actions count only as set or unset. For example, rebuilding with a new
        // non-null onItemClick keeps the models equal, so Epoxy does not rebind, and the listener
        // from the earlier bind keeps the model it was built with.
        if (((onItemClick == null) ? 1 : 0) != ((that.onItemClick == null) ? 1 : 0)) {
            return false;
        }
        if ((avatarUrl == null) ? (that.avatarUrl != null) : !avatarUrl.equals(that.avatarUrl)) {
            return false;
        }
        if (((onAvatarClick == null) ? 1 : 0) != ((that.onAvatarClick == null) ? 1 : 0)) {
            return false;
        }
        // onStatusClick has no setter in this class but still counts, compared with equals.
        if ((onStatusClick == null) ? (that.onStatusClick != null) : !onStatusClick.equals(that.onStatusClick)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Starts from the base hash times 31^5 = 28,629,151, adds 1 or 0 for man, and multiplies
        // by 31 before each further field.
        int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;

        result = result + (man ? 1 : 0);
        result = 31 * result + ((account != null) ? account.hashCode() : 0);
        result = 31 * result + (isMe ? 1 : 0);
        result = 31 * result + (vip ? 1 : 0);
        result = 31 * result + ((nickname != null) ? nickname.hashCode() : 0);
        result = 31 * result + sex;
        result = 31 * result + age;
        result = 31 * result + (showAuthIcon ? 1 : 0);
        result = 31 * result + ((onItemClick != null) ? 1 : 0);
        result = 31 * result + ((avatarUrl != null) ? avatarUrl.hashCode() : 0);
        result = 31 * result + ((onAvatarClick != null) ? 1 : 0);
        result = 31 * result + ((onStatusClick != null) ? onStatusClick.hashCode() : 0);
        return result;
    }

    public String toString() {
        // The click actions are not printed.
        return "TTUISwitchWXResp_{" +
                "man=" + man +
                ", account=" + account +
                ", isMe=" + isMe +
                ", vip=" + vip +
                ", nickname=" + nickname +
                ", sex=" + sex +
                ", age=" + age +
                ", showAuthIcon=" + showAuthIcon +
                ", avatarUrl=" + avatarUrl +
                "}" + super.toString();
    }

    public SwitchWxResponseModel withId(long id) {
        // Keeps the SwitchWxResponseModel type for chaining, unlike id(long), which returns
        // EpoxyModel.
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        // The holder must be an AccountStatusHolder, since bindHolder casts to it.
        return new AccountStatusModel.AccountStatusHolder();
    }

    @Override
    public final boolean isMe() {
        return isMe;
    }
}
