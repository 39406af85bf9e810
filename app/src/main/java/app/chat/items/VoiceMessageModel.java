/*
 * Builds and checks one voice row for an Epoxy controller. A caller chains the typed setters and
 * adds the model, and Epoxy then binds a VoiceMessageHolder made here through
 * VoiceMessageModelBase. The row's side comes from isMe, which the base's getDefaultLayout reads.
 * equals and hashCode cover the same fields in the same order, and Epoxy diffs on them. The two
 * bind hooks and addTo let Epoxy catch a change made after the model was added.
 */
package app.chat.items;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Concrete model of a voice message row (VoiceMessageModelBase binds only this subclass). Each
 * setter runs onMutation first and returns this. A tap on the row plays the voice (the row's item
 * click); the voice URL and the playing flag are compared when diffing, so a row rebinds when
 * its voice starts or stops playing.
 */
public final class VoiceMessageModel extends VoiceMessageModelBase implements GeneratedModel {
    /**
     * Set through setVoiceUrl. It may be null, which both equals and hashCode accept.
     */
    public String voiceUrl;
    public boolean playing;

    /**
     * Runs before each bind. Under Epoxy's debug validation it throws if the hash differs from the
     * one recorded at addTo, which means a setter ran after the model was added.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * This is the same check run after bind, so it catches a setter called from inside the bind
     * itself.
     */
    @Override
    public final void handlePostBind(Object holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * addWithDebugValidation records the hash that the two bind hooks later compare against.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * This backs the base's getDefaultLayout, so the value from setIsMe picks between getMeLayout
     * and getOtherLayout.
     */
    @Override
    public final boolean isMe() {
        return isMe;
    }

    @Override
    public final VoiceMessageHolder createNewHolder(ViewParent parent) {
        return new VoiceMessageHolder();
    }

    /**
     * This works like id(long) but returns VoiceMessageModel, so the chain of typed setters can go
     * on. The id override only returns the wider EpoxyModel.
     */
    public final VoiceMessageModel withId(long id) {
        super.id(id);
        return this;
    }

    /**
     * The name differs from the field it writes: this sets showUserTitle, which equals and
     * hashCode compare.
     */
    public final VoiceMessageModel setShowTitle(boolean showTitle) {
        onMutation();
        this.showUserTitle = showTitle;
        return this;
    }

    public final VoiceMessageModel setNickname(String nickname) {
        onMutation();
        this.nickname = nickname;
        return this;
    }

    public final VoiceMessageModel setAge(int age) {
        onMutation();
        this.age = age;
        return this;
    }

    public final VoiceMessageModel setSex(int sex) {
        onMutation();
        this.sex = sex;
        return this;
    }

    public final VoiceMessageModel setShowAuthIcon(boolean showAuthIcon) {
        onMutation();
        this.showAuthIcon = showAuthIcon;
        return this;
    }

    public final VoiceMessageModel setIsMe(boolean isMe) {
        onMutation();
        this.isMe = isMe;
        return this;
    }

    public final VoiceMessageModel setAvatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    public final VoiceMessageModel setVip(boolean vip) {
        onMutation();
        this.vip = vip;
        return this;
    }

    /**
     * null is allowed here. Two null durations are equal, and a null duration adds 0 to the hash.
     */
    public final VoiceMessageModel setDuration(Integer duration) {
        onMutation();
        this.duration = duration;
        return this;
    }

    public final VoiceMessageModel setVoiceUrl(String voiceUrl) {
        onMutation();
        this.voiceUrl = voiceUrl;
        return this;
    }

    public final VoiceMessageModel setPlaying(boolean playing) {
        onMutation();
        this.playing = playing;
        return this;
    }

    public final VoiceMessageModel setOnAvatarClick(Function1<? super View, Unit> onAvatarClick) {
        onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    /** The row tap: plays the voice. */
    public final VoiceMessageModel setOnVoiceClick(Function1<? super View, Unit> onVoiceClick) {
        onMutation();
        this.onItemClick2 = onVoiceClick;
        return this;
    }

    /**
     * The handler returns a Boolean that reports whether it consumed the press.
     */
    public final VoiceMessageModel setOnLongClick(Function1<? super View, Boolean> onLongClick) {
        onMutation();
        this.onLongClick = onLongClick;
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Checks run in this order: identity, then type and base equality, then primitives, then
     * nullable values. Listeners count only as set or unset, so two different non-null lambdas
     * compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VoiceMessageModel) || !super.equals(obj)) {
            return false;
        }
        VoiceMessageModel that = (VoiceMessageModel) obj;
        if (isMe != that.isMe || vip != that.vip || playing != that.playing
                || showUserTitle != that.showUserTitle || showAuthIcon != that.showAuthIcon
                || sex != that.sex || age != that.age) {
            return false;
        }
        if (duration == null ? that.duration != null : !duration.equals(that.duration)) {
            return false;
        }
        if (voiceUrl == null ? that.voiceUrl != null : !voiceUrl.equals(that.voiceUrl)) {
            return false;
        }
        if (avatarUrl == null ? that.avatarUrl != null : !avatarUrl.equals(that.avatarUrl)) {
            return false;
        }
        if (nickname == null ? that.nickname != null : !nickname.equals(that.nickname)) {
            return false;
        }
        return (onAvatarClick == null) == (that.onAvatarClick == null)
                && (onItemClick2 == null) == (that.onItemClick2 == null)
                && (onLongClick == null) == (that.onLongClick == null);
    }

    /**
     * Each step multiplies by 31 before adding, and int overflow wraps. Example: two models that
     * differ only in playing differ by 1 at that step. The eleven later steps each multiply that
     * by 31, so the hashes differ by 31^11 modulo 2^32.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (isMe ? 1 : 0);
        result = 31 * result + (vip ? 1 : 0);
        result = 31 * result + (playing ? 1 : 0);
        result = 31 * result + (showUserTitle ? 1 : 0);
        result = 31 * result + (showAuthIcon ? 1 : 0);
        result = 31 * result + sex;
        result = 31 * result + age;
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (voiceUrl != null ? voiceUrl.hashCode() : 0);
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (onAvatarClick != null ? 1 : 0);
        result = 31 * result + (onItemClick2 != null ? 1 : 0);
        result = 31 * result + (onLongClick != null ? 1 : 0);
        return result;
    }

    /**
     * Only some fields are listed, and the base's own text follows the closing brace.
     */
    @Override
    public final String toString() {
        return "VoiceMessageModel_{duration=" + duration + ", voiceUrl=" + voiceUrl + ", playing=" + playing
                + ", isMe=" + isMe + ", vip=" + vip + ", nickname=" + nickname + "}" + super.toString();
    }

    /** A tap on the sender's name, kept as the item click (as the gift rows keep it). */
    public final VoiceMessageModel setOnNicknameClick(Function1<? super View, Unit> onNicknameClick) {
        onMutation();
        this.onItemClick = onNicknameClick;
        return this;
    }
}
