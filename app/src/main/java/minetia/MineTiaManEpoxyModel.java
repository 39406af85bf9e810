/*
 * Builds one visitor-row model on top of MineTiaManModelBase and adds the Epoxy plumbing: holder
 * creation, bind-time validation, value equality and chainable setters. Each setter calls
 * onMutation before it writes, so Epoxy can reject edits made after the model has joined a
 * controller. addTo records the model through addWithDebugValidation, and handlePreBind and
 * handlePostBind then compare the model against that record. For this reason equals and hashCode
 * must cover the fields the row binds. The later methods are aliases that forward to the setters,
 * plus level and location, which the row does not show.
 */
package minetia;

import album.HashCombiner;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class MineTiaManEpoxyModel extends MineTiaManModelBase implements GeneratedModel<MineTiaManHolder> {

    @Override
    public final MineTiaManHolder createNewHolder(ViewParent parent) {
        // The parent is not used; the holder gets its views through its own delegates.
        return new MineTiaManHolder();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, MineTiaManHolder o, int i) {
        // Epoxy compares the current hashCode with the one taken at addTo, so a setter run between
        // adding and binding makes this throw; i is the position passed along.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(MineTiaManHolder o, int i) {
        // The same check after bind, which catches changes made to the model while it was being
        // bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Records this controller and the current hash that the two bind hooks later check
        // against.
        addWithDebugValidation(epoxyController);
    }


    /**
     * Nothing is released here; the say-hi animation view is handled by the detach hooks in the
     * base class.
     */
    public final void unbind(MineTiaManHolder epoxyHolder) {
    }

    @Override
    public final EpoxyModel id(long id) {
        // Delegates to EpoxyModel.id and returns this so calls can chain.
        super.id(id);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MineTiaManEpoxyModel)) {
            return false;
        }
        // Covers the state held by the Epoxy base class, including the id, before any row field is
        // compared.
        if (!super.equals(obj)) {
            return false;
        }
        MineTiaManEpoxyModel mineTiaManEpoxyModel = (MineTiaManEpoxyModel) obj;
        // Fields are compared in declaration order, and strings and callbacks are compared
        // null-safely; level and location are not compared, so models that differ only there are
        // equal.
        if (this.userId != mineTiaManEpoxyModel.userId) {
            return false;
        }
        String str = this.avatarUrl;
        if (str != null ? !str.equals(mineTiaManEpoxyModel.avatarUrl) : mineTiaManEpoxyModel.avatarUrl != null) {
            return false;
        }
        String str2 = this.nickname;
        if (str2 != null ? !str2.equals(mineTiaManEpoxyModel.nickname) : mineTiaManEpoxyModel.nickname != null) {
            return false;
        }
        if (this.age != mineTiaManEpoxyModel.age) {
            return false;
        }
        if (this.sex != mineTiaManEpoxyModel.sex) {
            return false;
        }
        if (this.vipOrNot != mineTiaManEpoxyModel.vipOrNot) {
            return false;
        }
        if (this.authOrNot != mineTiaManEpoxyModel.authOrNot) {
            return false;
        }
        String str3 = this.timeString;
        if (str3 != null ? !str3.equals(mineTiaManEpoxyModel.timeString) : mineTiaManEpoxyModel.timeString != null) {
            return false;
        }
        if (this.currentUserVipOrNot != mineTiaManEpoxyModel.currentUserVipOrNot) {
            return false;
        }
        if (this.viewCounts != mineTiaManEpoxyModel.viewCounts) {
            return false;
        }
        if (this.canStartChat != mineTiaManEpoxyModel.canStartChat) {
            return false;
        }
        Function0<Unit> onChatClick = this.onChatClick;
        if (onChatClick != null ? !onChatClick.equals(mineTiaManEpoxyModel.onChatClick) : mineTiaManEpoxyModel.onChatClick != null) {
            return false;
        }
        Function0<Unit> onSayhiClick = this.onSayhiClick;
        if (onSayhiClick != null ? !onSayhiClick.equals(mineTiaManEpoxyModel.onSayhiClick) : mineTiaManEpoxyModel.onSayhiClick != null) {
            return false;
        }
        Function0<Unit> onAvatarClick = this.onAvatarClick;
        if (onAvatarClick != null ? !onAvatarClick.equals(mineTiaManEpoxyModel.onAvatarClick) : mineTiaManEpoxyModel.onAvatarClick != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        // The combiner's result seeds the running hash that the row fields are folded into below.
        int combined = HashCombiner.combine(hashCode, 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // Each long is folded to an int by XOR of its high and low halves: a userId of
        // 0x1_0000_0005 gives 1 ^ 5 = 4.
        long userId = this.userId;
        String str = this.avatarUrl;
        int hashCode2 = ((combined + (int) (userId ^ userId >>> 32)) * 31 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.nickname;
        // Each step multiplies by 31 and adds the next field, with booleans adding 1 or 0 and null
        // strings adding 0; overflow wraps as normal int arithmetic.
        int hashCode3 = (((((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31 + this.age) * 31 + this.sex) * 31
                + (this.vipOrNot ? 1 : 0)) * 31 + (this.authOrNot ? 1 : 0)) * 31;
        String str3 = this.timeString;
        int hashCode4 = ((hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31 + (this.currentUserVipOrNot ? 1 : 0)) * 31;
        long viewCounts = this.viewCounts;
        int hashCode5 = ((hashCode4 + (int) (viewCounts ^ viewCounts >>> 32)) * 31 + (this.canStartChat ? 1 : 0)) * 31;
        Function0<Unit> onChatClick = this.onChatClick;
        int hashCode6 = (hashCode5 + (onChatClick != null ? onChatClick.hashCode() : 0)) * 31;
        Function0<Unit> onSayhiClick = this.onSayhiClick;
        int hashCode7 = (hashCode6 + (onSayhiClick != null ? onSayhiClick.hashCode() : 0)) * 31;
        Function0<Unit> onAvatarClick = this.onAvatarClick;
        // The three callbacks enter through their own hashCode; level and location take no part.
        return hashCode7 + (onAvatarClick != null ? onAvatarClick.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Leaves out the callbacks, level and location, and appends the base description.
        return "MineTiaManEpoxyModel_{userId=" + this.userId + ", avatarUlr=" + this.avatarUrl + ", nickname=" + this.nickname
                + ", age=" + this.age + ", sex=" + this.sex + ", vipOrNot=" + this.vipOrNot + ", authOrNot=" + this.authOrNot
                + ", timeString=" + this.timeString + ", currentUserVipOrNot=" + this.currentUserVipOrNot
                + ", viewCounts=" + this.viewCounts + ", canStartChat=" + this.canStartChat + "}" + super.toString();
    }

    /**
     * Every setter has the same shape: onMutation, then the write, then return this. Reversing the
     * order would change the field before Epoxy could refuse the edit.
     */
    public final MineTiaManEpoxyModel setUserId(long j) {
        onMutation();
        this.userId = j;
        return this;
    }

    public final MineTiaManEpoxyModel setAvatarUrl(String str) {
        onMutation();
        this.avatarUrl = str;
        return this;
    }

    public final MineTiaManEpoxyModel setNickname(String str) {
        onMutation();
        this.nickname = str;
        return this;
    }

    public final MineTiaManEpoxyModel setAge(int i) {
        onMutation();
        this.age = i;
        return this;
    }

    public final MineTiaManEpoxyModel setSex(int i) {
        onMutation();
        this.sex = i;
        return this;
    }

    public final MineTiaManEpoxyModel setVipOrNot(boolean z) {
        onMutation();
        this.vipOrNot = z;
        return this;
    }

    public final MineTiaManEpoxyModel setAuthOrNot(boolean z) {
        onMutation();
        this.authOrNot = z;
        return this;
    }

    public final MineTiaManEpoxyModel setTimeString(String str) {
        onMutation();
        this.timeString = str;
        return this;
    }

    public final MineTiaManEpoxyModel setCurrentUserVipOrNot(boolean z) {
        onMutation();
        this.currentUserVipOrNot = z;
        return this;
    }

    public final MineTiaManEpoxyModel setViewCounts(long j) {
        onMutation();
        this.viewCounts = j;
        return this;
    }

    public final MineTiaManEpoxyModel setCanStartChat(boolean z) {
        onMutation();
        this.canStartChat = z;
        return this;
    }

    public final MineTiaManEpoxyModel setOnSayhiClick(Function0<Unit> onSayhiClick) {
        onMutation();
        this.onSayhiClick = onSayhiClick;
        return this;
    }

    public final MineTiaManEpoxyModel setOnChatClick(Function0<Unit> onChatClick) {
        onMutation();
        this.onChatClick = onChatClick;
        return this;
    }

    public final MineTiaManEpoxyModel setOnAvatarClick(Function0<Unit> onAvatarClick) {
        onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    // Setters under the names MineTiaController uses; each writes the field the row binds.

    /** Row position as the model id. */
    public final MineTiaManEpoxyModel l(int position) {
        // Because ids come from positions, a user who moves from position 3 to 4 gets id 4, which
        // Epoxy treats as a different item.
        super.id((long) position);
        return this;
    }

    public final MineTiaManEpoxyModel uid(long uid) {
        return setUserId(uid);
    }

    public final MineTiaManEpoxyModel avatar(String avatar) {
        return setAvatarUrl(avatar);
    }

    public final MineTiaManEpoxyModel nickname(String nickname) {
        return setNickname(nickname);
    }

    /** The viewer's level; kept on the model (the row layout shows no level). */
    public int level;

    /**
     * Guarded by onMutation like the other setters, although level stays out of equals and
     * hashCode.
     */
    public final MineTiaManEpoxyModel level(int level) {
        onMutation();
        this.level = level;
        return this;
    }

    public final MineTiaManEpoxyModel gender(int gender) {
        // The sex value reaches bind, which passes it with age to SexAndAgeTagView.setSexAndAge.
        return setSex(gender);
    }

    public final MineTiaManEpoxyModel realVerified(boolean realVerified) {
        // Drives only the visibility of the auth icon.
        return setAuthOrNot(realVerified);
    }

    /** The logged-in user's props flag: unblurred rows and the say-hi effect, as currentUserVipOrNot. */
    public final MineTiaManEpoxyModel propsEnabled(boolean propsEnabled) {
        // The same flag also decides which view-count view shows and whether the avatar and
        // nickname are blurred.
        return setCurrentUserVipOrNot(propsEnabled);
    }

    /** The viewer's location text; kept on the model (the row layout shows no location). */
    public String location;

    public final MineTiaManEpoxyModel location(String location) {
        // Written only here and never read by bind.
        onMutation();
        this.location = location;
        return this;
    }

    public final MineTiaManEpoxyModel viewCounts(long viewCounts) {
        return setViewCounts(viewCounts);
    }

    public final MineTiaManEpoxyModel visitTime(String visitTime) {
        // The text lands in the time view unchanged, with no formatting applied.
        return setTimeString(visitTime);
    }

    /** Once greeted, the say-hi button starts the chat instead. */
    public final MineTiaManEpoxyModel greeted(boolean greeted) {
        return setCanStartChat(greeted);
    }

    public final MineTiaManEpoxyModel onChatClick(Function0<Unit> onChatClick) {
        return setOnChatClick(onChatClick);
    }

    public final MineTiaManEpoxyModel onSayHiClick(Function0<Unit> onSayHiClick) {
        // The name differs only in case from the field setOnSayhiClick writes.
        return setOnSayhiClick(onSayHiClick);
    }

    /** A tap on the row runs the avatar callback. */
    public final MineTiaManEpoxyModel onItemClick(Function0<Unit> onItemClick) {
        return setOnAvatarClick(onItemClick);
    }
}
