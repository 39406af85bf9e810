/*
 * Adds value equality, hashing and bind-time checks to MatchEpoxyModel so Epoxy can diff it.
 * equals and hashCode cover the same sixteen data fields and four callbacks, so two models that
 * agree on all of them count as unchanged and are not rebound. addTo registers the model with the
 * controller and then records it for debug validation. The pre- and post-bind hooks later check
 * the model against that record. createNewHolder supplies an empty MatchViewHolder, whose bindView
 * looks up its views before any bind.
 */
package app.home.models;

import album.HashCombiner;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class MatchEpoxyModel_ extends MatchEpoxyModel implements GeneratedModel<MatchViewHolder> {
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, MatchViewHolder obj, int i10) {
        MatchViewHolder matchViewHolder = (MatchViewHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i10);
    }

    @Override
    public final void handlePostBind(MatchViewHolder obj, int i10) {
        MatchViewHolder holder = (MatchViewHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i10);
    }

    @Override
    public final void addTo(EpoxyController p_2Var) {
        super.addTo(p_2Var);
        addWithDebugValidation(p_2Var);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MatchEpoxyModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MatchEpoxyModel_ matchEpoxyModel = (MatchEpoxyModel_) obj;
        matchEpoxyModel.getClass();
        if (this.userId != matchEpoxyModel.userId) {
            return false;
        }
        if (this.voiceTime != matchEpoxyModel.voiceTime || this.voicePlaying != matchEpoxyModel.voicePlaying) {
            return false;
        }
        String str = this.avatarUrl;
        if (str == null ? matchEpoxyModel.avatarUrl != null : !str.equals(matchEpoxyModel.avatarUrl)) {
            return false;
        }
        String str2 = this.nickname;
        if (str2 == null ? matchEpoxyModel.nickname != null : !str2.equals(matchEpoxyModel.nickname)) {
            return false;
        }
        if (this.sexIsMan != matchEpoxyModel.sexIsMan || this.authStatus != matchEpoxyModel.authStatus) {
            return false;
        }
        String str3 = this.basicInfoStr;
        if (str3 == null ? matchEpoxyModel.basicInfoStr != null : !str3.equals(matchEpoxyModel.basicInfoStr)) {
            return false;
        }
        String str4 = this.signatureStr;
        if (str4 == null ? matchEpoxyModel.signatureStr != null : !str4.equals(matchEpoxyModel.signatureStr)) {
            return false;
        }
        if (this.sayHiBtnShowStatus != matchEpoxyModel.sayHiBtnShowStatus || this.vipStatus != matchEpoxyModel.vipStatus || this.onlineStatus != matchEpoxyModel.onlineStatus || this.chatBtnShowStatus != matchEpoxyModel.chatBtnShowStatus || this.showCoinIconOrNot != matchEpoxyModel.showCoinIconOrNot || this.busyOrNot != matchEpoxyModel.busyOrNot || this.backgroundTransparent != matchEpoxyModel.backgroundTransparent) {
            return false;
        }
        Function0<Unit> function0 = this.onVoicePause;
        if (function0 == null ? matchEpoxyModel.onVoicePause != null : !function0.equals(matchEpoxyModel.onVoicePause)) {
            return false;
        }
        Function0<Unit> function02 = this.onVoicePlay;
        if (function02 == null ? matchEpoxyModel.onVoicePlay != null : !function02.equals(matchEpoxyModel.onVoicePlay)) {
            return false;
        }
        Function0<Unit> function03 = this.onRootClick;
        if (function03 == null ? matchEpoxyModel.onRootClick != null : !function03.equals(matchEpoxyModel.onRootClick)) {
            return false;
        }
        Function0<Unit> function04 = this.onCoinsClick;
        if (function04 == null ? matchEpoxyModel.onCoinsClick != null : !function04.equals(matchEpoxyModel.onCoinsClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        // The long id is folded into an int by XOR of its high and low halves. For example, userId
        // 0x100000002 gives 1 XOR 2 = 3.
        long j10 = this.userId;
        int result = (((((HashCombiner.combine(hashCode, 31, 0, 31, 0, 31, 0, 31, 0, 31) + ((int) (j10 ^ (j10 >>> 32)))) * 31 + this.voiceTime) * 31 + (this.voicePlaying ? 1 : 0)) * 31 + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0)) * 31 + (this.nickname != null ? this.nickname.hashCode() : 0)) * 31;
        int i10 = this.sexIsMan ? 1 : 0;
        int i11 = this.authStatus ? 1 : 0;
        return ((((((((((((((result + i10) * 31 + i11) * 31 + (this.basicInfoStr != null ? this.basicInfoStr.hashCode() : 0)) * 31 + (this.signatureStr != null ? this.signatureStr.hashCode() : 0)) * 31 + (this.sayHiBtnShowStatus ? 1 : 0)) * 31 + (this.vipStatus ? 1 : 0)) * 31 + (this.onlineStatus ? 1 : 0)) * 31 + (this.chatBtnShowStatus ? 1 : 0)) * 31 + (this.showCoinIconOrNot ? 1 : 0)) * 31 + (this.busyOrNot ? 1 : 0)) * 31 + (this.backgroundTransparent ? 1 : 0)) * 31 + (this.onVoicePause != null ? this.onVoicePause.hashCode() : 0)) * 31 + (this.onVoicePlay != null ? this.onVoicePlay.hashCode() : 0)) * 31 + (onRootClick != null ? onRootClick.hashCode() : 0)) * 31 + (onCoinsClick != null ? onCoinsClick.hashCode() : 0);
    }

    @Override
    public final EpoxyHolder createNewHolder(ViewParent parent) {
        return new MatchViewHolder();
    }

    @Override
    public final void unbind(EpoxyHolder s_2Var) {
        MatchViewHolder holder = (MatchViewHolder) s_2Var;
    }

    @Override
    public final void unbind(Object obj) {
        MatchViewHolder holder = (MatchViewHolder) obj;
    }

    @Override
    public final EpoxyModel<MatchViewHolder> id(long j10) {
        super.id(j10);
        return this;
    }

    @Override
    public final String toString() {
        return "MatchEpoxyModel_{userId=" + this.userId + ", voiceTime=" + this.voiceTime + ", voicePlaying=" + this.voicePlaying + ", avatarUrl=" + this.avatarUrl + ", nickname=" + this.nickname + ", sexIsMan=" + this.sexIsMan + ", authStatus=" + this.authStatus + ", basicInfoStr=" + this.basicInfoStr + ", signatureStr=" + this.signatureStr + ", sayHiBtnShowStatus=" + this.sayHiBtnShowStatus + ", vipStatus=" + this.vipStatus + ", onlineStatus=" + this.onlineStatus + ", chatBtnShowStatus=" + this.chatBtnShowStatus + ", showCoinIconOrNot=" + this.showCoinIconOrNot + ", busyOrNot=" + this.busyOrNot + ", backgroundTransparent=" + this.backgroundTransparent + "}" + super.toString();
    }
}
