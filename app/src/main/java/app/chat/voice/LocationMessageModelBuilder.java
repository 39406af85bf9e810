/*
 * Epoxy model for location message rows that adds chainable setters, holder creation and
 * value-based equality over LocationMessageModelBase. Each setter calls onMutation first, so Epoxy
 * can refuse writes once the model is in a controller. addTo records the hashCode that the
 * pre-bind and post-bind hooks check again. equals and hashCode span the same fields, which
 * Epoxy's diffing uses to skip unchanged rows.
 */
package app.chat.voice;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import chat.ui.LocationAvatarClick;
import chat.ui.LocationLongClick;
import chat.ui.NoOpAction;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class LocationMessageModelBuilder extends LocationMessageModelBase
    implements GeneratedModel<LocationMessageModelBase.LocationMessageHolder> {

  @Override
  public final void unbind(LocationMessageModelBase.LocationMessageHolder holder) {}

  @Override
  public final LocationMessageModelBase.LocationMessageHolder createNewHolder(ViewParent parent) {
    return new LocationMessageModelBase.LocationMessageHolder();
  }

  @Override
  public final boolean isSentByCurrentUser() {
    return sentByCurrentUser;
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, LocationMessageModelBase.LocationMessageHolder holder, int position) {
    // Fails if the hashCode no longer matches the value recorded at addTo, meaning the model
    // changed before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(LocationMessageModelBase.LocationMessageHolder holder, int position) {
    // Repeats the check after bind to catch a bind call that changed the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Typed twin of id(long) that keeps a setter chain on this builder.
   */
  public final LocationMessageModelBuilder setId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // Adds through the superclass, then records the state the bind hooks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  // region setters

  public final LocationMessageModelBuilder setDesc(String desc) {
    // Text that bind puts into the description TextView.
    onMutation();
    this.desc = desc;
    return this;
  }

  public final LocationMessageModelBuilder setDetailImageUrl(String detailImageUrl) {
    // URL of the picture that bind loads into detailImage through Glide.
    onMutation();
    this.detailImageUrl = detailImageUrl;
    return this;
  }

  /**
   * @param imageUrl 头像地址
   * */
  public final LocationMessageModelBuilder setImage(String imageUrl) {
    onMutation();
    this.image = imageUrl;
    return this;
  }

  public final LocationMessageModelBuilder setIsSendByCurrentUser(boolean isSendByCurrentUser) {
    onMutation();
    this.sentByCurrentUser = isSendByCurrentUser;
    return this;
  }

  public final LocationMessageModelBuilder setOnImageClick(
      LocationAvatarClick onImageClick) {
    onMutation();
    // Stored in clickAction, which LocationAvatarClickContinuation calls on an avatar tap; the
    // item click goes through OnClickDispatcher instead.
    this.clickAction = onImageClick;
    return this;
  }

  public final LocationMessageModelBuilder setNoOpClick() {
    // Puts the shared NoOpAction instance into clickAction2, so models set this way compare equal
    // on that field.
    NoOpAction noOpAction = NoOpAction.INSTANCE;
    onMutation();
    this.clickAction2 = noOpAction;
    return this;
  }

  public final LocationMessageModelBuilder setOnLongClick(
      LocationLongClick onLongClick) {
    onMutation();
    // Kept in clickFilter; bind wraps it as the item's long-click listener, or clears that
    // listener when it is null.
    this.clickFilter = onLongClick;
    return this;
  }

  public final LocationMessageModelBuilder setVip(boolean vip) {
    onMutation();
    this.vip = vip;
    return this;
  }

  // endregion

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof LocationMessageModelBuilder)) {
      return false;
    }

    // The base equals checks Epoxy state such as the id before the fields here.
    if (!super.equals(o)) {
      return false;
    }

    LocationMessageModelBuilder that = (LocationMessageModelBuilder) o;

    // Field comparisons handle null: two nulls match, and a null against a value does not.
    if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
      return false;
    }

    if (detailImageUrl != null ? !detailImageUrl.equals(that.detailImageUrl)
        : that.detailImageUrl != null) {
      return false;
    }

    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }

    if (clickAction2 != null ? !clickAction2.equals(that.clickAction2)
        : that.clickAction2 != null) {
      return false;
    }

    // A sent and a received copy of the same location are different models, because they use
    // different layouts.
    if (sentByCurrentUser != that.sentByCurrentUser) {
      return false;
    }
    if (clickAction != null ? !clickAction.equals(that.clickAction)
        : that.clickAction != null) {
      return false;
    }
    if (clickFilter != null ? !clickFilter.equals(that.clickFilter)
        : that.clickFilter != null) {
      return false;
    }
    return vip == that.vip;
  }

  @Override
  public final int hashCode() {
    // Uses the same fields as equals so equal models hash alike. The four zero terms scale the
    // base hash by 923521 (31^4) before the fields are mixed in.
    int result = super.hashCode();
    // four constant zero terms come before the attributes
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (desc != null ? desc.hashCode() : 0);
    result = 31 * result + (detailImageUrl != null ? detailImageUrl.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (clickAction2 != null ? clickAction2.hashCode() : 0);
    // Booleans add 1 or 0, e.g. a sent, non-VIP model adds 1 here and 0 at the vip step.
    result = 31 * result + (sentByCurrentUser ? 1 : 0);
    result = 31 * result + (clickAction != null ? clickAction.hashCode() : 0);
    result = 31 * result + (clickFilter != null ? clickFilter.hashCode() : 0);
    result = 31 * result + (vip ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The detailImage label prints detailImageUrl. Click handlers are left out, and the base
    // model's string is appended.
    return "LocationMessageModel_{"
        + "desc="
        + desc
        + ", detailImage="
        + detailImageUrl
        + ", image="
        + image
        + ", isSendByCurrentUser="
        + sentByCurrentUser + ", vip="
        + vip
        + "}"
        + super.toString();
  }
}
