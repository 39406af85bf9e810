/*
 * Concrete Epoxy model for the location row that adds chainable setters, debug checks around
 * binding, holder creation, and equality, hashing and text over the location, sender, avatar and
 * click fields. Each setter calls onMutation before writing, so Epoxy can reject changes to a
 * model already added to a controller, and then returns this for chaining. Several setters write
 * fields whose names differ from their own, and the two setOnAvatarClick overloads write different
 * fields, so the target field is noted at each such setter.
 */
package app.chat.items;

import app.chat4.NoOpViewListener;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class LocationMessageModelImpl extends LocationMessageModel implements GeneratedModel {
  public final LocationMessageModelImpl setIsMe(boolean p_IsMe) {
    this.onMutation();
    this.isMe = p_IsMe;
    return this;
  }

  public final LocationMessageModelImpl setDesc(String p_Desc) {
    this.onMutation();
    this.description = p_Desc;
    return this;
  }

  /**
   * Writes imageUrl, the map picture; setMapImageUrl writes the same field, so whichever runs last
   * wins.
   */
  public final LocationMessageModelImpl setDetailImage(String p_Image) {
    this.onMutation();
    this.imageUrl = p_Image;
    return this;
  }

  public final LocationMessageModelImpl setAvatarUrl(String p_AvatarUrl) {
    this.onMutation();
    this.avatarUrl = p_AvatarUrl;
    return this;
  }

  /**
   * Writes onAvatarClick, the same field that the Function1 form of setOnAvatarClick writes.
   */
  public final LocationMessageModelImpl setOnClick(ClickHandler p_ClickProgram) {
    this.onMutation();
    this.onAvatarClick = p_ClickProgram;
    return this;
  }

  /**
   * This overload writes onItemClick, the field that setOnNicknameClick also writes; the Function1
   * overload of the same name writes onAvatarClick instead.
   */
  public final LocationMessageModelImpl setOnAvatarClick(AvatarClickHandler2 p_ClickHandler2) {
    this.onMutation();
    this.onItemClick = p_ClickHandler2;
    return this;
  }

  public final LocationMessageModelImpl setOnLongClick(LongClickHandler p_LongClickHandler) {
    this.onMutation();
    this.onLongClick = p_LongClickHandler;
    return this;
  }

  /**
   * Sets onItemClick2 to the shared no-op listener, not to null, so equals matches any other model
   * reset the same way.
   */
  public final LocationMessageModelImpl resetTransform() {
    this.onMutation();
    this.onItemClick2 = NoOpViewListener.instance;
    return this;
  }

  public final LocationMessageModelImpl setVip(boolean p_Vip) {
    this.onMutation();
    this.vip = p_Vip;
    return this;
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
    LocationMessageHolder holder = (LocationMessageHolder) object;
    // Fails in debug mode if the hash changed between add and bind; the post-bind form catches
    // changes made during bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(Object object, int position) {
    LocationMessageHolder holder = (LocationMessageHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the hash on add so the two bind checks have something to compare against.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LocationMessageModelImpl)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LocationMessageModelImpl that = (LocationMessageModelImpl) o;
    // Every field written by the setters is compared here, so a changed value makes Epoxy rebind
    // the row; click handlers are compared with equals, so a fresh lambda on each rebuild also
    // counts as a change.
    if (super.description != null ? !super.description.equals(that.description) : that.description != null) {
      return false;
    }
    if (super.imageUrl != null ? !super.imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    if (super.isMe != that.isMe) {
      return false;
    }
    if (super.vip != that.vip) {
      return false;
    }
    if (super.nickname != null ? !super.nickname.equals(that.nickname) : that.nickname != null) {
      return false;
    }
    if (super.sex != that.sex) {
      return false;
    }
    if (super.age != that.age) {
      return false;
    }
    if (super.showAuthIcon != that.showAuthIcon) {
      return false;
    }
    if (super.onItemClick2 != null ? !super.onItemClick2.equals(that.onItemClick2) : that.onItemClick2 != null) {
      return false;
    }
    if (super.avatarUrl != null ? !super.avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
      return false;
    }
    if (super.onAvatarClick != null ? !super.onAvatarClick.equals(that.onAvatarClick) : that.onAvatarClick != null) {
      return false;
    }
    if (super.onItemClick != null ? !super.onItemClick.equals(that.onItemClick) : that.onItemClick != null) {
      return false;
    }
    if (super.onLongClick != null ? !super.onLongClick.equals(that.onLongClick) : that.onLongClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses the same fields in the same order as equals, multiplying by 31 at each step; with every
    // field null, false or zero, the result is the base hash times 31 to the seventeenth, wrapped
    // to int.
    int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;
    result = result + (super.description != null ? super.description.hashCode() : 0);
    result = 31 * result + (super.imageUrl != null ? super.imageUrl.hashCode() : 0);
    result = 31 * result + (super.isMe ? 1 : 0);
    result = 31 * result + (super.vip ? 1 : 0);
    result = 31 * result + (super.nickname != null ? super.nickname.hashCode() : 0);
    result = 31 * result + super.sex;
    result = 31 * result + super.age;
    result = 31 * result + (super.showAuthIcon ? 1 : 0);
    result = 31 * result + (super.onItemClick2 != null ? super.onItemClick2.hashCode() : 0);
    result = 31 * result + (super.avatarUrl != null ? super.avatarUrl.hashCode() : 0);
    result = 31 * result + (super.onAvatarClick != null ? super.onAvatarClick.hashCode() : 0);
    result = 31 * result + (super.onItemClick != null ? super.onItemClick.hashCode() : 0);
    result = 31 * result + (super.onLongClick != null ? super.onLongClick.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The text omits the click handlers that equals and hashCode include.
    return "TTUILocation_{"
        + "desc=" + super.description
        + ", detailImage=" + super.imageUrl
        + ", isMe=" + super.isMe
        + ", vip=" + super.vip
        + ", nickname=" + super.nickname
        + ", sex=" + super.sex
        + ", age=" + super.age
        + ", showAuthIcon=" + super.showAuthIcon
        + ", avatarUrl=" + super.avatarUrl
        + "}"
        + super.toString();
  }

  public final LocationMessageModelImpl withId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(Object object) {
    // Both unbind forms only cast; nothing is cleared on recycle.
    LocationMessageHolder holder = (LocationMessageHolder) object;
  }

  @Override
  public final EpoxyHolder createNewHolder(ViewParent parent) {
    return new LocationMessageHolder();
  }

  @Override
  public final void unbind(EpoxyHolder epoxyHolder) {
    LocationMessageHolder holder = (LocationMessageHolder) epoxyHolder;
  }

  @Override
  public final boolean isMe() {
    // LocationMessageModel.bindHolder reads the isMe field directly rather than through this
    // method.
    return isMe;
  }


  /**
   * The static map image of the location (imageUrl).
   */
  public final LocationMessageModelImpl setMapImageUrl(String mapImageUrl) {
    this.onMutation();
    this.imageUrl = mapImageUrl;
    return this;
  }

  /**
   * Leaves the row without an item tap action (the shared no-op listener, as resetTransform).
   */
  public final LocationMessageModelImpl clearOnItemClick() {
    // Delegates so that both names go through the same onMutation check.
    return resetTransform();
  }

  /**
   * Writes onAvatarClick, the avatar's tap (BaseItemModel's DebouncedAvatarClickListener), as the other rows'
   * setOnAvatarClick do, for a plain view callback.
   */
  public final LocationMessageModelImpl setOnAvatarClick(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onAvatarClick) {
    this.onMutation();
    this.onAvatarClick = onAvatarClick;
    return this;
  }

  /**
   * Writes onItemClick (the avatar's long press), as the voice and gift rows' setOnNicknameClick do.
   */
  public final LocationMessageModelImpl setOnNicknameClick(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onNicknameClick) {
    this.onMutation();
    // Writes the same field as the AvatarClickHandler2 overload of setOnAvatarClick, so the later
    // call replaces the earlier one.
    this.onItemClick = onNicknameClick;
    return this;
  }

  /** A long press on the row, for a plain view callback. */
  public final LocationMessageModelImpl setOnLongClick(kotlin.jvm.functions.Function1<? super android.view.View, Boolean> onLongClick) {
    this.onMutation();
    // Shares onLongClick with the LongClickHandler overload; the last one set is the one equals
    // sees.
    this.onLongClick = onLongClick;
    return this;
  }
}
