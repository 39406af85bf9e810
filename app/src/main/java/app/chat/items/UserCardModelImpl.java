/*
 * Concrete Epoxy model for the user card that adds chainable setters, debug checks around binding,
 * holder creation, and equality, hashing and text over the card's image, tag, location and sender
 * fields. Each setter calls onMutation before writing and then returns this. Unlike the message
 * rows, the tip-click handler counts only by whether it is set, so swapping one handler for
 * another does not on its own make Epoxy rebind the card.
 */
package app.chat.items;

import java.util.List;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class UserCardModelImpl extends UserCardItem implements GeneratedModel<UserCardItem.UserCardHolder> {
  /**
   * Keeps the caller's list reference; for standard lists, equals and hashCode read the elements,
   * so changing the list after the model is added changes the model's hash.
   */
  public final UserCardModelImpl setImgs(
      List p_ImageUrls) {
    this.onMutation();
    this.imageUrls = p_ImageUrls;
    return this;
  }

  public final UserCardModelImpl setInfo(List p_InfoTags) {
    this.onMutation();
    this.infoTags = p_InfoTags;
    return this;
  }

  public final UserCardModelImpl setLocation(String p_Location) {
    this.onMutation();
    this.location = p_Location;
    return this;
  }

  public final UserCardModelImpl setAstrology(String p_Astrology) {
    this.onMutation();
    this.astrology = p_Astrology;
    return this;
  }

  public final UserCardModelImpl setTags(List p_Tags) {
    this.onMutation();
    this.tags = p_Tags;
    return this;
  }

  /**
   * Writes onTipClick, the same field that setOnCardClick writes with a plain callback.
   */
  public final UserCardModelImpl setClickListener(ClickTarget clickListener) {
    this.onMutation();
    this.onTipClick = clickListener;
    return this;
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, UserCardHolder object, int position) {
    UserCardHolder holder = (UserCardHolder) object;
    // Fails in debug mode if the hash moved between add and bind, and after bind if it moved
    // during bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(UserCardHolder object, int position) {
    UserCardHolder holder = (UserCardHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the hash on add for the two bind checks.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UserCardModelImpl)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UserCardModelImpl that = (UserCardModelImpl) o;
    // Lists are compared element by element through List.equals; two null lists count as equal.
    if (super.imageUrls != null ? !super.imageUrls.equals(that.imageUrls) : that.imageUrls != null) {
      return false;
    }
    if (super.infoTags != null ? !super.infoTags.equals(that.infoTags) : that.infoTags != null) {
      return false;
    }
    if (super.location != null ? !super.location.equals(that.location) : that.location != null) {
      return false;
    }
    if (super.astrology != null ? !super.astrology.equals(that.astrology) : that.astrology != null) {
      return false;
    }
    if (super.tags != null ? !super.tags.equals(that.tags) : that.tags != null) {
      return false;
    }
    // Only the presence of onTipClick counts here: two different non-null handlers are equal, so a
    // new handler on its own does not trigger a rebind.
    if (((super.onTipClick == null) != (that.onTipClick == null))) {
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
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;
    result = result + (super.imageUrls != null ? super.imageUrls.hashCode() : 0);
    result = 31 * result + (super.infoTags != null ? super.infoTags.hashCode() : 0);
    result = 31 * result + (super.location != null ? super.location.hashCode() : 0);
    result = 31 * result + (super.astrology != null ? super.astrology.hashCode() : 0);
    result = 31 * result + (super.tags != null ? super.tags.hashCode() : 0);
    // Mirrors equals: onTipClick adds 1 when set and 0 when null, so a card that differs only in
    // its handler hashes the same.
    result = 31 * result + (super.onTipClick != null ? 1 : 0);
    result = 31 * result + (super.isMe ? 1 : 0);
    result = 31 * result + (super.vip ? 1 : 0);
    result = 31 * result + (super.nickname != null ? super.nickname.hashCode() : 0);
    result = 31 * result + super.sex;
    result = 31 * result + super.age;
    result = 31 * result + (super.showAuthIcon ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // onTipClick is left out of the text.
    return "TTUserCardUI_{"
        + "imgs=" + super.imageUrls
        + ", info=" + super.infoTags
        + ", location=" + super.location
        + ", astrology=" + super.astrology
        + ", tags=" + super.tags
        + ", isMe=" + super.isMe
        + ", vip=" + super.vip
        + ", nickname=" + super.nickname
        + ", sex=" + super.sex
        + ", age=" + super.age
        + ", showAuthIcon=" + super.showAuthIcon
        + "}"
        + super.toString();
  }

  public final UserCardModelImpl withId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(UserCardHolder object) {
    // Only casts; nothing is released on recycle.
    UserCardHolder holder = (UserCardHolder) object;
  }

  @Override
  public final UserCardHolder createNewHolder(ViewParent parent) {
    return new UserCardHolder();
  }

  /** The holder-typed unbind above is the override; this form only casts. */
  public final void unbindHolder(EpoxyHolder epoxyHolder) {
    UserCardHolder holder = (UserCardHolder) epoxyHolder;
  }

  @Override
  public final boolean isMe() {
    // Returns the inherited isMe field, which also takes part in equals and hashCode.
    return isMe;
  }

  /** The info tags line (infoTags), as the message list names it. */
  public final UserCardModelImpl setInfoItems(List p_InfoTags) {
    // Same write and the same onMutation check as setInfo.
    return setInfo(p_InfoTags);
  }

  /** A tap on the card's tip label (onTipClick), for a plain callback. */
  public final UserCardModelImpl setOnCardClick(kotlin.jvm.functions.Function0<kotlin.Unit> onCardClick) {
    this.onMutation();
    this.onTipClick = onCardClick;
    return this;
  }
}
