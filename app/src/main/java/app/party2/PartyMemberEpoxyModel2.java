/*
 * Epoxy model for one row of the party member list, filled through chained setters and checked by
 * Epoxy's generated-model hooks. Each setter calls onMutation before writing, which lets Epoxy
 * reject changes to a model already added to a controller. addTo records the model's state, and
 * the pre-bind and post-bind hooks check that this state has not moved. equals and hashCode
 * compare the text, age and boolean flags by value, but the object slots only by whether they are
 * null.
 */
package app.party2;

import album.HashCombiner;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class PartyMemberEpoxyModel2 extends PartyMemberEpoxyModel implements GeneratedModel {

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        PartyMemberHolder partyMemberHolder = (PartyMemberHolder) holder;
        // Epoxy compares the current hashCode with the one recorded when the model was added, and
        // throws with this message on a mismatch.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        PartyMemberHolder holder = (PartyMemberHolder) object;
        // The same check after binding, so a bind that calls a setter on its own model fails here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Adds the model first, then records the controller and the current hash that the
        // bind-time checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // The class is final, so only other PartyMemberEpoxyModel2 instances get past this test.
        if (!(object instanceof PartyMemberEpoxyModel2)) {
            return false;
        }
        // Whatever the base class compares must match before any field below is looked at.
        if (!super.equals(object)) {
            return false;
        }
        PartyMemberEpoxyModel2 partyMemberEpoxyModel2 = (PartyMemberEpoxyModel2) object;
        partyMemberEpoxyModel2.getClass();
        String nickname = this.nickname;
        // Nullable strings: two nulls are equal, while a null and a value are not.
        if (nickname == null ? partyMemberEpoxyModel2.nickname != null : !nickname.equals(partyMemberEpoxyModel2.nickname)) {
            return false;
        }
        String avatarUrl = this.avatarUrl;
        if (avatarUrl == null ? partyMemberEpoxyModel2.avatarUrl != null : !avatarUrl.equals(partyMemberEpoxyModel2.avatarUrl)) {
            return false;
        }
        if (this.manOrNot != partyMemberEpoxyModel2.manOrNot) {
            return false;
        }
        if (this.age != partyMemberEpoxyModel2.age) {
            return false;
        }
        if (this.vipOrNot != partyMemberEpoxyModel2.vipOrNot) {
            return false;
        }
        if (this.showBtnOrNot != partyMemberEpoxyModel2.showBtnOrNot) {
            return false;
        }
        if (this.canStartChat != partyMemberEpoxyModel2.canStartChat) {
            return false;
        }
        // Presence only. Replacing one non-null level with a different non-null one leaves the
        // models equal, so Epoxy's diff sees no content change; the same holds for badge, rank,
        // status and decoration.
        boolean hasLevel = this.level != null;
        if (hasLevel != (partyMemberEpoxyModel2.level != null)) {
            return false;
        }
        boolean hasBadge = this.badge != null;
        if (hasBadge != (partyMemberEpoxyModel2.badge != null)) {
            return false;
        }
        boolean hasRank = this.rank != null;
        if (hasRank != (partyMemberEpoxyModel2.rank != null)) {
            return false;
        }
        boolean hasStatus = this.status != null;
        if (hasStatus != (partyMemberEpoxyModel2.status != null)) {
            return false;
        }
        boolean hasDecoration = this.decoration != null;
        return hasDecoration == (partyMemberEpoxyModel2.decoration != null);
    }

    @Override
    public final int hashCode() {
        // The running hash starts from HashCombiner.combine over the base hash and the constants
        // shown. Each field below is then folded in by multiplying by 31 and adding its value.
        int combine = HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        String nickname = this.nickname;
        int hashCode = (combine + (nickname != null ? nickname.hashCode() : 0)) * 31;
        String avatarUrl = this.avatarUrl;
        // Int overflow wraps silently. For example, a one-year change in age moves the result by
        // 31^8 (wrapped), because eight more multiply-by-31 steps follow the age term. The object
        // slots add only 1 or 0, matching equals.
        return ((((((((((((((((((((hashCode + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31) + (this.manOrNot ? 1 : 0)) * 31) + this.age) * 31) + (this.vipOrNot ? 1 : 0)) * 31) + (this.showBtnOrNot ? 1 : 0)) * 31) + (this.canStartChat ? 1 : 0)) * 31) + (this.level != null ? 1 : 0)) * 31) + (this.badge != null ? 1 : 0)) * 31) + (this.rank != null ? 1 : 0)) * 31) + (this.status != null ? 1 : 0)) * 31) + (this.decoration != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Lists only the scalar fields; anything the base class reports comes from
        // super.toString().
        return "PartyMemberEpoxyModel_{nickname=" + this.nickname + ", avatarUrl=" + this.avatarUrl + ", manOrNot=" + this.manOrNot + ", age=" + this.age + ", vipOrNot=" + this.vipOrNot + ", showBtnOrNot=" + this.showBtnOrNot + ", canStartChat=" + this.canStartChat + "}" + super.toString();
    }

    public final PartyMemberEpoxyModel2 setAge(int age) {
        // onMutation runs before the write, so a refused change leaves the field untouched.
        onMutation();
        this.age = age;
        return this;
    }

    public final PartyMemberEpoxyModel2 setAvatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    /**
     * Writes only this class's field. The base class's isFriend, which bind reads, is set only by
     * canStartChat(boolean), so calling this setter alone changes equality but not what the row
     * shows.
     */
    public final PartyMemberEpoxyModel2 setCanStartChat(boolean canStartChat) {
        onMutation();
        this.canStartChat = canStartChat;
        return this;
    }

    /**
     * Does not touch isMale; only manOrNot(boolean) keeps the two in step.
     */
    public final PartyMemberEpoxyModel2 setManOrNot(boolean manOrNot) {
        onMutation();
        this.manOrNot = manOrNot;
        return this;
    }

    public final PartyMemberEpoxyModel2 setNickname(String nickname) {
        onMutation();
        this.nickname = nickname;
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this so the call can sit in a chain; the id itself is kept by the base class.
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(PartyMemberHolder object) {
        PartyMemberHolder holder = (PartyMemberHolder) object;
    }

    @Override
    public final PartyMemberHolder createNewHolder(ViewParent parent) {
        // A new, empty holder for each view Epoxy creates.
        return new PartyMemberHolder();
    }

    @SuppressWarnings("unused")
    public final void unbind(app.list.EpoxyViewHolder epoxyHolder) {
        PartyMemberHolder holder = (PartyMemberHolder) epoxyHolder;
    }

    /**
     * Accepts any object; only whether it is null affects equals and hashCode.
     */
    public final PartyMemberEpoxyModel2 setBadge(Object presenterFactory) {
        onMutation();
        this.badge = presenterFactory;
        return this;
    }

    public final PartyMemberEpoxyModel2 setDecoration(Object decoration) {
        onMutation();
        this.decoration = decoration;
        return this;
    }

    public final PartyMemberEpoxyModel2 setLevel(Object canGoBackProvider) {
        onMutation();
        this.level = canGoBackProvider;
        return this;
    }

    public final PartyMemberEpoxyModel2 setRank(Object rank) {
        onMutation();
        this.rank = rank;
        return this;
    }

    /**
     * Does not touch showSendGift; only showBtnOrNot(boolean) updates it as well.
     */
    public final PartyMemberEpoxyModel2 setShowBtnOrNot(boolean showBtnOrNot) {
        onMutation();
        this.showBtnOrNot = showBtnOrNot;
        return this;
    }

    public final PartyMemberEpoxyModel2 setStatus(Object viewLongClickHandler) {
        onMutation();
        this.status = viewLongClickHandler;
        return this;
    }

    /**
     * Does not touch isVip; only vipOrNot(boolean) updates it as well.
     */
    public final PartyMemberEpoxyModel2 setVipOrNot(boolean vipOrNot) {
        onMutation();
        this.vipOrNot = vipOrNot;
        return this;
    }

    /*
     * The generated model's own state: the flags as the list controller names them, and the
     * level/badge/rank/status/decoration slots, of which only presence counts (see equals).
     */
    public boolean manOrNot;
    public boolean vipOrNot;
    public boolean showBtnOrNot;
    public boolean canStartChat;
    public Object level;
    public Object badge;
    public Object rank;
    public Object status;
    public Object decoration;

    /*
     * The builder-style setters PartyMemberListController calls. Each one also writes the field of
     * PartyMemberEpoxyModel that bind reads: man -> isMale, vip -> isVip, the buttons flag ->
     * showSendGift, and canStartChat -> isFriend (who can already chat sees "go chat", the others
     * "say hi").
     */
    public final PartyMemberEpoxyModel2 nickname(String nickname) {
        return setNickname(nickname);
    }

    public final PartyMemberEpoxyModel2 avatarUrl(String avatarUrl) {
        return setAvatarUrl(avatarUrl);
    }

    public final PartyMemberEpoxyModel2 age(int age) {
        return setAge(age);
    }

    public final PartyMemberEpoxyModel2 manOrNot(boolean manOrNot) {
        // setManOrNot calls onMutation before anything is written, so a refused change leaves
        // isMale untouched too.
        setManOrNot(manOrNot);
        this.isMale = manOrNot;
        return this;
    }

    public final PartyMemberEpoxyModel2 vipOrNot(boolean vipOrNot) {
        setVipOrNot(vipOrNot);
        this.isVip = vipOrNot;
        return this;
    }

    public final PartyMemberEpoxyModel2 showBtnOrNot(boolean showBtnOrNot) {
        setShowBtnOrNot(showBtnOrNot);
        this.showSendGift = showBtnOrNot;
        return this;
    }

    public final PartyMemberEpoxyModel2 canStartChat(boolean canStartChat) {
        setCanStartChat(canStartChat);
        this.isFriend = canStartChat;
        return this;
    }

    public final PartyMemberEpoxyModel2 onSayHiClick(kotlin.jvm.functions.Function0<kotlin.Unit> onSayHiClick) {
        onMutation();
        // The say-hi callback goes into the base field onSayClick. The other four callbacks use
        // base fields with the same name as their setter.
        this.onSayClick = onSayHiClick;
        return this;
    }

    public final PartyMemberEpoxyModel2 onGoChatClick(kotlin.jvm.functions.Function0<kotlin.Unit> onGoChatClick) {
        onMutation();
        this.onGoChatClick = onGoChatClick;
        return this;
    }

    public final PartyMemberEpoxyModel2 onSendGiftClick(kotlin.jvm.functions.Function0<kotlin.Unit> onSendGiftClick) {
        onMutation();
        this.onSendGiftClick = onSendGiftClick;
        return this;
    }

    public final PartyMemberEpoxyModel2 onAvatarClick(kotlin.jvm.functions.Function0<kotlin.Unit> onAvatarClick) {
        onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    public final PartyMemberEpoxyModel2 onItemClick(kotlin.jvm.functions.Function0<kotlin.Unit> onItemClick) {
        onMutation();
        this.onItemClick = onItemClick;
        return this;
    }
}
