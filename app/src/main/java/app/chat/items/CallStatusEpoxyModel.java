/*
 * Builder-style Epoxy model for a call-status chat row. Each setter records a field on the
 * CallStatusModel base after onMutation and returns this, so calls can be chained. equals and
 * hashCode decide whether Epoxy's diff treats two builds as the same row, and handlePreBind and
 * handlePostBind check that the fields did not change around binding. createNewHolder supplies the
 * CallStatusHolder that CallStatusModel.bindHolder fills, and several extra setters write the same
 * fields as the typed ones.
 */
package app.chat.items;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class CallStatusEpoxyModel extends CallStatusModel
  implements GeneratedModel<CallStatusModel.CallStatusHolder> {
  public CallStatusEpoxyModel withId(long id) {
    super.id(id);
    return this;
  }

  public CallStatusEpoxyModel setOnStatusClick(StatusClickAction onStatusClick) {
    // onMutation comes before the write so Epoxy can reject changes to a model that is already
    // added to a controller.
    onMutation();
    this.onStatusClick = onStatusClick;
    return this;
  }

  public CallStatusEpoxyModel setAvatarUrl(String avatarUrl) {
    onMutation();
    this.avatarUrl = avatarUrl;
    return this;
  }

  public CallStatusEpoxyModel setIsMe(boolean isMe) {
    onMutation();
    this.isMe = isMe;
    return this;
  }

  public CallStatusEpoxyModel setCallState(String callState) {
    onMutation();
    this.callState = callState;
    return this;
  }

  public CallStatusEpoxyModel setVideo(boolean video) {
    onMutation();
    this.video = video;
    return this;
  }

  public CallStatusEpoxyModel setOnAvatarClick(AvatarClickAction onAvatarClick) {
    onMutation();
    this.onAvatarClick = onAvatarClick;
    return this;
  }

  public CallStatusEpoxyModel setOnItemClick(ItemClickAction onItemClick) {
    onMutation();
    this.onItemClick = onItemClick;
    return this;
  }

  public CallStatusEpoxyModel setVip(boolean vip) {
    onMutation();
    this.vip = vip;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CallStatusModel.CallStatusHolder holder, int position) {
    // The switch has only a default branch, so every position runs the same check.
    switch (position) {
      default:
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
  }

  @Override
  public void handlePostBind(CallStatusModel.CallStatusHolder holder, int position) {
    switch (position) {
      default:
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation stores the model's hashCode at add time. The pre-bind and post-bind
    // checks compare against it, so a change after that to any field hashCode reads makes them
    // fail.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CallStatusEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CallStatusEpoxyModel that = (CallStatusEpoxyModel) o;
    if ((callState == null) ? (that.callState != null) : !callState.equals(that.callState)) {
      return false;
    }
    if (video  != that.video ) {
        return false;
    }
    if (isMe  != that.isMe ) {
        return false;
    }
    if (vip  != that.vip ) {
        return false;
    }
    if ((nickname == null) ? (that.nickname != null) : !nickname.equals(that.nickname)) {
      return false;
    }
    if (sex  != that.sex ) {
        return false;
    }
    if (age  != that.age ) {
        return false;
    }
    if (showAuthIcon  != that.showAuthIcon ) {
        return false;
    }
    // onItemClick and onAvatarClick count only as set or unset. Two builds with different non-null
    // actions are therefore equal, and a diff finds no change and does not rebind for a new action
    // alone.
    if (((onItemClick == null) ? 1 : 0)  != ((that.onItemClick == null) ? 1 : 0) ) {
        return false;
    }
    if ((avatarUrl == null) ? (that.avatarUrl != null) : !avatarUrl.equals(that.avatarUrl)) {
      return false;
    }
    if (((onAvatarClick == null) ? 1 : 0)  != ((that.onAvatarClick == null) ? 1 : 0) ) {
        return false;
    }
    // onStatusClick, by contrast, is compared with equals. A new action object that does not
    // override equals therefore counts as a change.
    if ((onStatusClick == null) ? (that.onStatusClick != null) : !onStatusClick.equals(that.onStatusClick)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The base hash is scaled by 31^5 = 28,629,151 before the fields are folded in, and each later
    // step multiplies by 31; int overflow simply wraps.
    int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;
    result = result + ((callState != null) ? callState.hashCode() : 0);
    result = 31 * result + (video  ? 1 : 0);
    result = 31 * result + (isMe  ? 1 : 0);
    result = 31 * result + (vip  ? 1 : 0);
    result = 31 * result + ((nickname != null) ? nickname.hashCode() : 0);
    result = 31 * result + sex ;
    result = 31 * result + age ;
    result = 31 * result + (showAuthIcon  ? 1 : 0);
    // Mirrors equals: each of the two click actions adds only 1 or 0, for set or unset.
    result = 31 * result + ((onItemClick != null) ? 1 : 0);
    result = 31 * result + ((avatarUrl != null) ? avatarUrl.hashCode() : 0);
    result = 31 * result + ((onAvatarClick != null) ? 1 : 0);
    result = 31 * result + ((onStatusClick != null) ? onStatusClick.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click actions are left out; only data fields and the base's own text appear.
    return "TTUICall_{" +
        "status=" + callState +
        ", video=" + video +
        ", isMe=" + isMe +
        ", vip=" + vip +
        ", nickname=" + nickname +
        ", sex=" + sex +
        ", age=" + age +
        ", showAuthIcon=" + showAuthIcon +
        ", avatarUrl=" + avatarUrl +
        "}" + super.toString();
  }

  @Override
  public final EpoxyModel id(long id) {
    // Overridden to return this so Epoxy's own id calls keep the chain; withId gives the typed
    // return.
    super.id(id);
    return this;
  }

  @Override
  public void unbind(EpoxyHolder holder) {
  }

  @Override
  public final EpoxyHolder createNewHolder(ViewParent parent) {
    // Returns a new holder on each call.
    return new CallStatusModel.CallStatusHolder();
  }

  @Override
  public final boolean isMe() {
    // TtuiBaseModel.getDefaultLayout reads this to choose getMeLayout over getOtherLayout.
    return isMe;
  }

  /** The call state line (callState). */
  public CallStatusEpoxyModel setStatusText(String statusText) {
    return setCallState(statusText);
  }

  /** Whether the call was a video call (picks the icon). */
  public CallStatusEpoxyModel setIsVideo(boolean isVideo) {
    return setVideo(isVideo);
  }

  /** A tap on the call row, handled as the item click. */
  public CallStatusEpoxyModel setOnCallClick(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onCallClick) {
    // setOnCallClick and setOnNicknameClick share onItemClick with setOnItemClick, so whichever is
    // called last wins.
    onMutation();
    this.onItemClick = onCallClick;
    return this;
  }

  /** A tap on the avatar, as the message list passes it (any view callback). */
  public CallStatusEpoxyModel setOnAvatarClick(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onAvatarClick) {
    onMutation();
    this.onAvatarClick = onAvatarClick;
    return this;
  }

  /** A tap on the sender's name, kept as the item click (as the gift rows keep it). */
  public CallStatusEpoxyModel setOnNicknameClick(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onNicknameClick) {
    onMutation();
    this.onItemClick = onNicknameClick;
    return this;
  }
}
