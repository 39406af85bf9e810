/*
 * Gives Epoxy the row model it uses: chainable setters, equality and hashing. Every setter calls
 * onMutation before writing a field, so Epoxy can reject a change made after the model was added.
 * Epoxy uses equals and hashCode over all fields to decide whether a row must be rebound.
 * handlePreBind and handlePostBind check that no field changed between adding and binding.
 */
package app.relationship;

import album.HashCombiner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

/**
 * Every setter returns this, so calls chain in a controller's build step.
 */
public final class FriendEpoxyModelBuilder extends FriendEpoxyModel implements GeneratedModel<FriendViewHolder> {
    /** The row's place in the list, used as its Epoxy id (the controllers set no other id). */
    public final FriendEpoxyModelBuilder setIndex(int index) {
        id(index);
        return this;
    }

    /**
     * onMutation comes before the write, so an illegal change is caught before any field changes.
     */
    public final FriendEpoxyModelBuilder setAuthStatus(boolean value) {
        onMutation();
        this.authStatus = value;
        return this;
    }

    public final FriendEpoxyModelBuilder setAvatarUrl(String str) {
        onMutation();
        super.avatarUrl = str;
        return this;
    }

    public final FriendEpoxyModelBuilder setBasicInfoStr(String str) {
        onMutation();
        super.basicInfoStr = str;
        return this;
    }

    public final FriendEpoxyModelBuilder setChatBtnShowStatus(boolean value) {
        onMutation();
        super.chatBtnShowStatus = value;
        return this;
    }

    public final FriendEpoxyModelBuilder setNickname(String str) {
        onMutation();
        super.nickname = str;
        return this;
    }

    public final FriendEpoxyModelBuilder setOnAvatarClick(Function0<Unit> callback) {
        onMutation();
        super.onAvatarClick = callback;
        return this;
    }

    public final FriendEpoxyModelBuilder setOnChatClick(Function0<Unit> callback) {
        onMutation();
        super.onChatClick = callback;
        return this;
    }

    public final FriendEpoxyModelBuilder setOnRootClick(Function0<Unit> callback) {
        onMutation();
        super.onRootClick = callback;
        return this;
    }

    public final FriendEpoxyModelBuilder setOnSayHiClick(Function0<Unit> callback) {
        onMutation();
        super.onSayHiClick = callback;
        return this;
    }

    public final FriendEpoxyModelBuilder setOnlineStatus(boolean value) {
        onMutation();
        super.onlineStatus = value;
        return this;
    }

    public final FriendEpoxyModelBuilder setSayHiBtnShowStatus(boolean value) {
        onMutation();
        super.sayHiBtnShowStatus = value;
        return this;
    }

    public final FriendEpoxyModelBuilder setSexIsMan(boolean value) {
        onMutation();
        super.sexIsMan = value;
        return this;
    }

    public final FriendEpoxyModelBuilder setSignature(String str) {
        onMutation();
        super.signatureStr = str;
        return this;
    }

    public final FriendEpoxyModelBuilder setUserId(long value) {
        onMutation();
        super.userId = value;
        return this;
    }

    public final FriendEpoxyModelBuilder setVipStatus(boolean value) {
        onMutation();
        super.vipStatus = value;
        return this;
    }

    public final FriendEpoxyModelBuilder setVoicePlaying(boolean value) {
        onMutation();
        super.voicePlaying = value;
        return this;
    }

    public final FriendEpoxyModelBuilder setVoiceTime(int value) {
        onMutation();
        super.voiceTime = value;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // super.addTo adds the model. addWithDebugValidation lets Epoxy later detect changes made
        // after that point.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object object0) {
        if(object0 == this) {
            return true;
        }
        if(!(object0 instanceof FriendEpoxyModelBuilder)) {
            return false;
        }
        if(!super.equals(object0)) {
            return false;
        }
        FriendEpoxyModel other = (FriendEpoxyModelBuilder)object0;
        if(Long.compare(this.userId, other.userId) != 0) {
            return false;
        }
        if(this.voiceTime != other.voiceTime) {
            return false;
        }
        if(this.voicePlaying != other.voicePlaying) {
            return false;
        }
        if((this.avatarUrl == null ? other.avatarUrl != null : !this.avatarUrl.equals(other.avatarUrl))) {
            return false;
        }
        if((this.nickname == null ? other.nickname != null : !this.nickname.equals(other.nickname))) {
            return false;
        }
        if(this.sexIsMan != other.sexIsMan) {
            return false;
        }
        if(this.authStatus != other.authStatus) {
            return false;
        }
        if(this.onlineStatus != other.onlineStatus) {
            return false;
        }
        if((this.basicInfoStr == null ? other.basicInfoStr != null : !this.basicInfoStr.equals(other.basicInfoStr))) {
            return false;
        }
        if((this.signatureStr == null ? other.signatureStr != null : !this.signatureStr.equals(other.signatureStr))) {
            return false;
        }
        if(this.vipStatus != other.vipStatus) {
            return false;
        }
        if(this.sayHiBtnShowStatus != other.sayHiBtnShowStatus) {
            return false;
        }
        if(this.chatBtnShowStatus != other.chatBtnShowStatus) {
            return false;
        }
        // Callbacks compare through their own equals, so a model built with a new callback object
        // counts as changed unless that object defines equality.
        if((this.onChatClick == null ? other.onChatClick != null : !this.onChatClick.equals(other.onChatClick))) {
            return false;
        }
        if((this.onSayHiClick == null ? other.onSayHiClick != null : !this.onSayHiClick.equals(other.onSayHiClick))) {
            return false;
        }
        if((this.onRootClick == null ? other.onRootClick != null : !this.onRootClick.equals(other.onRootClick))) {
            return false;
        }
        if((this.onAvatarClick == null ? other.onAvatarClick != null : !this.onAvatarClick.equals(other.onAvatarClick))) {
            return false;
        }
        return true;
    }

    /**
     * Folds every field equals compares, callbacks included, in the same order with multiplier 31.
     * Equal models therefore hash equally.
     */
    @Override
    public final int hashCode() {
        int superHash = super.hashCode();
        int emptyHash = 0;
        // Four constant components each contribute zero to the hash.
        int combined = HashCombiner.combine(superHash, 31, 0, 31, 0, 31, 0, 31, 0, 31);
        long userId = this.userId;
        // The userId term folds the high half onto the low half. userId 5 adds 5, and userId
        // 1L<<32 adds 1.
        int hash = (((combined + (int)(userId ^ userId >>> 32)) * 31 + this.voiceTime) * 31 + (this.voicePlaying ? 1 : 0)) * 31;
        hash = (hash + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0)) * 31;
        hash = ((((hash + (this.nickname != null ? this.nickname.hashCode() : 0)) * 31 + (this.sexIsMan ? 1 : 0)) * 31 + (this.authStatus ? 1 : 0)) * 31 + (this.onlineStatus ? 1 : 0)) * 31;
        hash = (hash + (this.basicInfoStr != null ? this.basicInfoStr.hashCode() : 0)) * 31;
        hash = ((((hash + (this.signatureStr != null ? this.signatureStr.hashCode() : 0)) * 31 + (this.vipStatus ? 1 : 0)) * 31 + (this.sayHiBtnShowStatus ? 1 : 0)) * 31 + (this.chatBtnShowStatus ? 1 : 0)) * 31;
        hash = (hash + (this.onChatClick != null ? this.onChatClick.hashCode() : 0)) * 31;
        hash = (hash + (this.onSayHiClick != null ? this.onSayHiClick.hashCode() : 0)) * 31;
        hash = (hash + (this.onRootClick != null ? this.onRootClick.hashCode() : 0)) * 31;
        return hash + (this.onAvatarClick != null ? this.onAvatarClick.hashCode() : emptyHash);
    }

    @Override
    public final FriendViewHolder createNewHolder(ViewParent parent) {
        // The holder starts with null view fields. Epoxy fills them through bindView before bind
        // runs.
        return new FriendViewHolder();
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Empty, so listeners and the animation stay on the recycled views until the next bind
     * replaces them.
     */
    @Override
    public final void unbind(FriendViewHolder holder) {
    }

    @Override
    public final String toString() {
        return "FriendEpoxyModel_{userId=" + this.userId + ", voiceTime=" + this.voiceTime + ", voicePlaying=" + this.voicePlaying + ", avatarUrl=" + this.avatarUrl + ", nickname=" + this.nickname + ", sexIsMan=" + this.sexIsMan + ", authStatus=" + this.authStatus + ", onlineStatus=" + this.onlineStatus + ", basicInfoStr=" + this.basicInfoStr + ", signatureStr=" + this.signatureStr + ", vipStatus=" + this.vipStatus + ", sayHiBtnShowStatus=" + this.sayHiBtnShowStatus + ", chatBtnShowStatus=" + this.chatBtnShowStatus + "}" + super.toString();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, FriendViewHolder holder, int position) {
        // Epoxy throws this message if a field changed after addTo, which the state saved by
        // addWithDebugValidation reveals.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(FriendViewHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
}
