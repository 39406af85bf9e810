package app.home.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The plain match card (match_item, MatchViewHolder): MatchItemModel's row, under the field names
 * its builders write. Two sets of names stand for the same card fields:
 * <ul>
 * <li>the list controllers (LocalController) create this class itself and write the short names
 * (avatar, name, isMan, desc, isShowIcon, onSayHi, ...);</li>
 * <li>the generated subclass MatchEpoxyModel_ writes the generated names (voiceTime, sexIsMan,
 * basicInfoStr, sayHiBtnShowStatus, ...).</li>
 * </ul>
 * Before the card is compared (equals/hashCode, which Epoxy's diff runs after the build), added
 * (addTo) or bound (handlePreBind), the names this instance was built with are copied onto
 * MatchItemModel's fields, which the bind reads. On the say-hi effect, clickToPlay (say-hi shown)
 * runs onVoicePlay (say hi) and otherwise onVoicePause (chat); the voice intro runs onCoinsClick.
 */
public class MatchEpoxyModel extends MatchItemModel implements GeneratedModel<MatchViewHolder> {
    /** The user on the card (seqId, the effect view's tag). */
    public long userId;

    // Names the list controllers write; null = not set by this builder.
    public String avatar;
    public String name;
    public Boolean isAuthenticated;
    public Boolean isMan;
    public String desc;
    /** The say-hi button shows (the user was not greeted yet); isShowMedal is its opposite. */
    public Boolean isShowIcon;
    /** The chat button shows (the user was greeted). */
    public Boolean isShowMedal;
    /** A paying user: the card shows the coins icon. */
    public Boolean payed;
    /** The card is the viewer's own: kept for the diff; the row looks the same. */
    public boolean isSelf;
    public boolean greeted;
    public boolean match;
    public Function0<Unit> onChat;
    public Function0<Unit> onSayHi;
    public Function0<Unit> onItemClick;
    public Function0<Unit> onVoiceClick;

    // Names the chat-tab list (RalteTorController) writes; null = not set by that builder.
    public Long uid;
    public String summary;
    public Boolean showSayHi;
    public Boolean showChat;
    public Boolean realVerified;
    public Boolean mine;
    /** Whether the user takes video / voice calls (for a VIP viewer); part of the diff. */
    public boolean videoCallOpen;
    public boolean voiceCallOpen;
    public Function0<Unit> onChatClick;
    public Function0<Unit> onSayHiClick;

    // Names the generated subclass writes.
    public int voiceTime;
    public boolean sexIsMan;
    public boolean authStatus;
    public String basicInfoStr = "";
    public String signatureStr = "";
    public boolean sayHiBtnShowStatus = true;
    public boolean vipStatus;
    public boolean onlineStatus;
    public boolean chatBtnShowStatus;
    public boolean showCoinIconOrNot;
    public boolean busyOrNot;
    public boolean backgroundTransparent;

    /**
     * Copies the names this instance was built with onto MatchItemModel's fields: the generated
     * names for a subclass (MatchEpoxyModel_), the controllers' names (those set) for this class.
     */
    protected final void applyBuilderFields() {
        this.seqId = this.uid != null ? this.uid : this.userId;
        if (getClass() != MatchEpoxyModel.class) {
            this.voiceDuration = this.voiceTime;
            this.male = this.sexIsMan;
            this.authenticated = this.authStatus;
            this.basicInfo = this.basicInfoStr;
            this.signature = this.signatureStr;
            this.clickToPlay = this.sayHiBtnShowStatus;
            this.vip = this.vipStatus;
            this.online = this.onlineStatus;
            this.showMedal = this.chatBtnShowStatus;
            this.hasCoins = this.showCoinIconOrNot;
            this.busy = this.busyOrNot;
            this.transparentBackground = this.backgroundTransparent;
            return;
        }
        if (this.avatar != null) {
            this.avatarUrl = this.avatar;
        }
        if (this.summary != null) {
            this.basicInfo = this.summary;
        }
        if (this.showSayHi != null) {
            this.clickToPlay = this.showSayHi;
        }
        if (this.showChat != null) {
            this.showMedal = this.showChat;
        }
        if (this.realVerified != null) {
            this.authenticated = this.realVerified;
        }
        if (this.mine != null) {
            this.isSelf = this.mine;
        }
        if (this.onSayHiClick != null) {
            this.onVoicePlay = this.onSayHiClick;
        }
        if (this.onChatClick != null) {
            this.onVoicePause = this.onChatClick;
        }
        if (this.name != null) {
            this.nickname = this.name;
        }
        if (this.isAuthenticated != null) {
            this.authenticated = this.isAuthenticated;
        }
        if (this.isMan != null) {
            this.male = this.isMan;
        }
        if (this.desc != null) {
            this.basicInfo = this.desc;
        }
        if (this.isShowIcon != null) {
            this.clickToPlay = this.isShowIcon;
        }
        if (this.isShowMedal != null) {
            this.showMedal = this.isShowMedal;
        }
        if (this.payed != null) {
            this.hasCoins = this.payed;
        }
        if (this.onSayHi != null) {
            this.onVoicePlay = this.onSayHi;
        }
        if (this.onChat != null) {
            this.onVoicePause = this.onChat;
        }
        if (this.onItemClick != null) {
            this.onRootClick = this.onItemClick;
        }
        if (this.onVoiceClick != null) {
            this.onCoinsClick = this.onVoiceClick;
        }
    }

    // Builder forms (LocalLikeController): each sets its field and returns this card.
    /** The user's location text (not shown on the row; part of the diff). */
    public String location;
    /** The user's age (not shown on the row; part of the diff). */
    public int age;
    public boolean charmBadge;
    public boolean wealthBadge;
    /** Whether the say-hi/chat actions are offered (part of the diff). */
    public boolean showActions = true;

    @Override
    public MatchEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public MatchEpoxyModel uid(long uid) { onMutation(); this.userId = uid; return this; }

    public MatchEpoxyModel avatar(String avatar) { onMutation(); this.avatar = avatar; return this; }

    public MatchEpoxyModel nickname(String nickname) { onMutation(); this.name = nickname; return this; }

    public MatchEpoxyModel online(boolean online) { onMutation(); this.online = online; return this; }

    public MatchEpoxyModel male(boolean male) { onMutation(); this.isMan = male; return this; }

    public MatchEpoxyModel summary(String summary) { onMutation(); this.desc = summary; return this; }

    public MatchEpoxyModel showSayHi(boolean showSayHi) { onMutation(); this.isShowIcon = showSayHi; return this; }

    public MatchEpoxyModel showChat(boolean showChat) { onMutation(); this.isShowMedal = showChat; return this; }

    public MatchEpoxyModel location(String location) { onMutation(); this.location = location; return this; }

    public MatchEpoxyModel vip(boolean vip) { onMutation(); this.vip = vip; return this; }

    public MatchEpoxyModel verified(boolean verified) { onMutation(); this.isAuthenticated = verified; return this; }

    public MatchEpoxyModel age(int age) { onMutation(); this.age = age; return this; }

    public MatchEpoxyModel current(boolean current) { onMutation(); this.isSelf = current; return this; }

    public MatchEpoxyModel charmBadge(boolean charmBadge) { onMutation(); this.charmBadge = charmBadge; return this; }

    public MatchEpoxyModel wealthBadge(boolean wealthBadge) { onMutation(); this.wealthBadge = wealthBadge; return this; }

    public MatchEpoxyModel showActions(boolean showActions) { onMutation(); this.showActions = showActions; return this; }

    public MatchEpoxyModel chatClick(Function0<Unit> chatClick) { onMutation(); this.onChat = chatClick; return this; }

    public MatchEpoxyModel sayHiClick(Function0<Unit> sayHiClick) { onMutation(); this.onSayHi = sayHiClick; return this; }

    public MatchEpoxyModel itemClick(Function0<Unit> itemClick) { onMutation(); this.onItemClick = itemClick; return this; }

    public MatchEpoxyModel voiceClick(Function0<Unit> voiceClick) { onMutation(); this.onVoiceClick = voiceClick; return this; }

    /** id(position), under the short name the chat-tab list calls it by. */
    public final MatchEpoxyModel l(long position) {
        id(position);
        return this;
    }

    /** onMutation(), under the short name the chat-tab list calls it by. */
    public final void n() {
        onMutation();
    }

    /** Marks a change before a field is written (Epoxy refuses changes once the model is added). */
    public final void onMutation(Object... unused) {
        onMutation();
    }

    @Override
    public EpoxyHolder createNewHolder(ViewParent parent) {
        return new MatchViewHolder();
    }

    @Override
    public void addTo(EpoxyController controller) {
        applyBuilderFields();
        super.addTo(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, MatchViewHolder holder, int position) {
        applyBuilderFields();
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(MatchViewHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /** Equal cards show the same row: every bound field and callback, plus the builder's flags. */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MatchEpoxyModel) || !super.equals(obj)) {
            return false;
        }
        MatchEpoxyModel other = (MatchEpoxyModel) obj;
        applyBuilderFields();
        other.applyBuilderFields();
        return seqId == other.seqId && voiceDuration == other.voiceDuration && voicePlaying == other.voicePlaying
                && male == other.male && authenticated == other.authenticated && vip == other.vip
                && online == other.online && showMedal == other.showMedal && hasCoins == other.hasCoins
                && busy == other.busy && transparentBackground == other.transparentBackground
                && clickToPlay == other.clickToPlay && isSelf == other.isSelf && greeted == other.greeted
                && match == other.match && videoCallOpen == other.videoCallOpen
                && voiceCallOpen == other.voiceCallOpen && age == other.age && charmBadge == other.charmBadge
                && wealthBadge == other.wealthBadge && showActions == other.showActions
                && Objects.equals(location, other.location) && Objects.equals(avatarUrl, other.avatarUrl)
                && Objects.equals(nickname, other.nickname) && Objects.equals(basicInfo, other.basicInfo)
                && Objects.equals(signature, other.signature) && Objects.equals(onRootClick, other.onRootClick)
                && Objects.equals(onCoinsClick, other.onCoinsClick) && Objects.equals(onVoicePause, other.onVoicePause)
                && Objects.equals(onVoicePlay, other.onVoicePlay);
    }

    @Override
    public int hashCode() {
        applyBuilderFields();
        return Objects.hash(super.hashCode(), seqId, voiceDuration, voicePlaying, male, authenticated, vip, online,
                showMedal, hasCoins, busy, transparentBackground, clickToPlay, isSelf, greeted, match, videoCallOpen,
                voiceCallOpen, age, charmBadge,
                wealthBadge, showActions, location, avatarUrl,
                nickname, basicInfo, signature, onRootClick, onCoinsClick, onVoicePause, onVoicePlay);
    }
}
