/*
 * Holds the state of one recommendation card as an Epoxy model on top of
 * MatchRecommendFemaleEpoxyModel, whose fields the setters here write. Each setter calls
 * onMutation before the write and returns the model, so calls chain while the controller builds
 * the list, and Epoxy can reject a write made after the model was added. equals and hashCode read
 * the same fields, so the diff treats any changed value as a changed row. addTo records the
 * model's hash for debug checks, and the pre-bind and post-bind hooks compare against that record
 * to catch later writes.
 */
package app.home.models;

import kotlin.jvm.functions.Function0;
import album.HashCombiner;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.Unit;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class MatchRecommendFemaleEpoxyModel2 extends MatchRecommendFemaleEpoxyModel implements GeneratedModel<MatchRecommendFemaleHolder> {
    /**
     * Every setter follows this pattern with onMutation first: if Epoxy rejects the change and
     * throws, the field has not been written yet, so the model is left as it was.
     */
    public final MatchRecommendFemaleEpoxyModel2 setBusyOrNot(boolean busyOrNot) {
        onMutation();
        this.busyStatus = busyOrNot;
        return this;
    }

    public final MatchRecommendFemaleEpoxyModel2 setCanChat(boolean canChat) {
        onMutation();
        this.chatButtonShown = canChat;
        return this;
    }

    public final MatchRecommendFemaleEpoxyModel2 setNickname(String nickname) {
        onMutation();
        this.nickname = nickname;
        return this;
    }

    public final MatchRecommendFemaleEpoxyModel2 setOnChatClick(Function0<Unit> onChatClick) {
        onMutation();
        this.onChatClick = onChatClick;
        return this;
    }

    public final MatchRecommendFemaleEpoxyModel2 setOnItemClick(Function0<Unit> onItemClick) {
        onMutation();
        this.onItemClick = onItemClick;
        return this;
    }

    public final MatchRecommendFemaleEpoxyModel2 setOnSayHiClick(Function0<Unit> onSayHiClick) {
        onMutation();
        this.onSayHiClick = onSayHiClick;
        return this;
    }

    public final MatchRecommendFemaleEpoxyModel2 setOnlineState(boolean onlineState) {
        onMutation();
        this.onlineStatus = onlineState;
        return this;
    }

    public final MatchRecommendFemaleEpoxyModel2 setRegionStr(String str) {
        onMutation();
        this.regionText = str;
        return this;
    }

    public final MatchRecommendFemaleEpoxyModel2 setShowCoinsIcon(boolean showCoinsIcon) {
        onMutation();
        this.showCoinIcon = showCoinsIcon;
        return this;
    }

    /**
     * Overridden only to hand the model back after Epoxy stores the id; the return type stays
     * EpoxyModel, so a chain that goes on to this class's setters needs a cast.
     */
    @Override
    public EpoxyModel id(long j2) {
        super.id(j2);
        return this;
    }

    public final MatchRecommendFemaleEpoxyModel2 setUserId(long userId) {
        onMutation();
        this.userId = userId;
        return this;
    }

    public final MatchRecommendFemaleEpoxyModel2 setVipState(boolean vipState) {
        onMutation();
        this.vipStatus = vipState;
        return this;
    }

    @Override
    public void unbind(MatchRecommendFemaleHolder obj) {
        // Nothing to release when unbinding.
    }

    /**
     * Two models match only when both are MatchRecommendFemaleEpoxyModel2, the superclass agrees
     * and every field below agrees, with a null string equal only to null. Click callbacks are
     * compared with their own equals, so passing in a new callback object can count as a change
     * even when the row looks the same.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MatchRecommendFemaleEpoxyModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // Every field read below is inherited, so a reference of the base type reaches all of
        // them.
        MatchRecommendFemaleEpoxyModel matchRecommendFemaleEpoxyModel = (MatchRecommendFemaleEpoxyModel2) o;
        if (this.userId != matchRecommendFemaleEpoxyModel.userId) {
            return false;
        }
        String str = this.avatarUrl;
        if (str == null ? matchRecommendFemaleEpoxyModel.avatarUrl != null : !str.equals(matchRecommendFemaleEpoxyModel.avatarUrl)) {
            return false;
        }
        String str2 = this.nickname;
        if (str2 == null ? matchRecommendFemaleEpoxyModel.nickname != null : !str2.equals(matchRecommendFemaleEpoxyModel.nickname)) {
            return false;
        }
        // The int and the five booleans are tested together; any one difference ends the
        // comparison.
        if (this.age != matchRecommendFemaleEpoxyModel.age || this.chatButtonShown != matchRecommendFemaleEpoxyModel.chatButtonShown || this.vipStatus != matchRecommendFemaleEpoxyModel.vipStatus || this.onlineStatus != matchRecommendFemaleEpoxyModel.onlineStatus || this.showCoinIcon != matchRecommendFemaleEpoxyModel.showCoinIcon || this.busyStatus != matchRecommendFemaleEpoxyModel.busyStatus) {
            return false;
        }
        Function0<Unit> function0 = this.onChatClick;

        if (function0 == null ? matchRecommendFemaleEpoxyModel.onChatClick != null : !function0.equals(matchRecommendFemaleEpoxyModel.onChatClick)) {
            return false;
        }
        Function0<Unit> function02 = this.onSayHiClick;
        if (function02 == null ? matchRecommendFemaleEpoxyModel.onSayHiClick != null : !function02.equals(matchRecommendFemaleEpoxyModel.onSayHiClick)) {
            return false;
        }
        Function0<Unit> function03 = this.onItemClick;
        if (function03 == null ? matchRecommendFemaleEpoxyModel.onItemClick != null : !function03.equals(matchRecommendFemaleEpoxyModel.onItemClick)) {
            return false;
        }
        String str3 = this.regionText;
        String str4 = matchRecommendFemaleEpoxyModel.regionText;
        return str3 == null ? str4 == null : str3.equals(str4);
    }

    /**
     * Runs after the holder is bound; if a setter ran during the bind, hashCode no longer matches
     * the value recorded at add time, and Epoxy reports the message given here.
     */
    @Override
    public void handlePostBind(MatchRecommendFemaleHolder obj, int i2) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i2);
    }

    /**
     * Returns an empty holder; its view fields are filled when bindView runs on the inflated item
     * view.
     */
    @Override
    public MatchRecommendFemaleHolder createNewHolder(ViewParent parent) {
        return new MatchRecommendFemaleHolder();
    }


    /**
     * The same check before binding catches a write made between adding the model and binding it.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, MatchRecommendFemaleHolder obj, int i2) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i2);
    }

    /**
     * super.addTo hands the model to the controller; addWithDebugValidation then records the
     * model's hash at add time, which the two bind hooks later compare with hashCode().
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Starts from the superclass hash, passes it through HashCombiner.combine, then folds in each
     * field with the multiply-by-31 step, over exactly the fields equals compares, so equal models
     * hash alike.
     */
    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        int combined = HashCombiner.combine(hashCode, 31, 0, 31, 0, 31, 0, 31, 0, 31);
        long j2 = this.userId;
        String str = this.avatarUrl;
        // The long is folded to an int by xoring its two halves: userId 0x100000005 gives
        // 0x100000004, whose low 32 bits are 4.
        int hashCode2 = (((combined + ((int) (j2 ^ (j2 >>> 32)))) * 31) + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.nickname;
        // Each boolean adds 0 or 1 before being multiplied by an odd power of 31, so flipping any
        // single flag always changes the result.
        int hashCode3 = (((((((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31 + this.age) * 31 + (this.chatButtonShown ? 1 : 0)) * 31 + (this.vipStatus ? 1 : 0)) * 31 + (this.onlineStatus ? 1 : 0)) * 31 + (this.showCoinIcon ? 1 : 0)) * 31 + (this.busyStatus ? 1 : 0)) * 31;
        Function0<Unit> function0 = this.onChatClick;
        int hashCode4 = (hashCode3 + (function0 != null ? function0.hashCode() : 0)) * 31;
        Function0<Unit> function02 = this.onSayHiClick;
        int hashCode5 = (hashCode4 + (function02 != null ? function02.hashCode() : 0)) * 31;
        Function0<Unit> function03 = this.onItemClick;
        int hashCode6 = (hashCode5 + (function03 != null ? function03.hashCode() : 0)) * 31;
        String str3 = this.regionText;
        return hashCode6 + (str3 != null ? str3.hashCode() : 0);
    }

    public final MatchRecommendFemaleEpoxyModel2 setAge(int age) {
        onMutation();
        this.age = age;
        return this;
    }

    public final MatchRecommendFemaleEpoxyModel2 setAvatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    /**
     * Lists the data fields but none of the click callbacks, then appends the superclass string.
     */
    @Override
    public String toString() {
        return "MatchRecommendFemaleEpoxyModel_{userId=" + this.userId + ", avatarUrl=" + this.avatarUrl + ", nickname=" + this.nickname + ", age=" + this.age + ", canChat=" + this.chatButtonShown + ", vipStatus=" + this.vipStatus + ", onlineStatus=" + this.onlineStatus + ", showCoinIconOrNot=" + this.showCoinIcon + ", busyOrNot=" + this.busyStatus + ", region=" + this.regionText + "}" + super.toString();
    }
}
