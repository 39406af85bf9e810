/*
 * Epoxy model for image message rows that adds chainable setters, holder creation and value-based
 * equality over ImageMessageModelBase. Setters guard each write with onMutation, and addTo records
 * the hashCode that the bind hooks compare. The size fields set here drive the view sizing in the
 * base bind. The clickAction set here is the handler the avatar continuation calls.
 */
package app.chat.voice;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import chat.ui.ImageAvatarClick;
import chat.ui.ImageLongClick;
import chat.ui.NoOpClick;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class ImageMessageModelBuilder extends ImageMessageModelBase
    implements GeneratedModel<ImageMessageModelBase.ImageMessageHolder> {

  @Override
  public final void unbind(ImageMessageModelBase.ImageMessageHolder holder) {}

  @Override
  public final ImageMessageModelBase.ImageMessageHolder createNewHolder(ViewParent parent) {
    return new ImageMessageModelBase.ImageMessageHolder();
  }

  @Override
  public final boolean isSentByCurrentUser() {
    return sentByCurrentUser;
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, ImageMessageModelBase.ImageMessageHolder holder, int position) {
    // Throws if the hashCode differs from the one recorded at addTo, that is, if the model changed
    // before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(ImageMessageModelBase.ImageMessageHolder holder, int position) {
    // Same check after bind, which catches a bind call that mutated the model.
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
  public final ImageMessageModelBuilder setId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // Adds through the superclass first, then records this model's state for the bind-time checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  // region setters

  public final ImageMessageModelBuilder setImage(String image) {
    // Fills senderAvatarUrl, the avatar URL. setMessage fills imageUrl, which is the picture Glide
    // loads into the message view.
    onMutation();
    this.senderAvatarUrl = image;
    return this;
  }

  public final ImageMessageModelBuilder setMessage(String message) {
    onMutation();
    this.imageUrl = message;
    return this;
  }

  /**
   * Pixel size of the source image; leaving either dimension at 0 makes bind skip resizing the
   * view.
   */
  public final ImageMessageModelBuilder setImgHeight(int imgHeight) {
    onMutation();
    this.imgHeight = imgHeight;
    return this;
  }

  public final ImageMessageModelBuilder setImgWidth(int imgWidth) {
    onMutation();
    this.imgWidth = imgWidth;
    return this;
  }

  public final ImageMessageModelBuilder setIsSendByCurrentUser(boolean isSendByCurrentUser) {
    onMutation();
    this.sentByCurrentUser = isSendByCurrentUser;
    return this;
  }

  public final ImageMessageModelBuilder setOnImageClick(
      ImageAvatarClick onImageClick) {
    onMutation();
    // Stored in clickAction, which AvatarClickContinuation reads and calls when the sender avatar
    // is tapped.
    this.clickAction = onImageClick;
    return this;
  }

  public final ImageMessageModelBuilder setNoOpImageClick() {
    // Uses the shared NoOpClick instance, so models given it compare equal on onImageClick.
    NoOpClick noOpClick = NoOpClick.INSTANCE;
    onMutation();
    this.onImageClick = noOpClick;
    return this;
  }

  public final ImageMessageModelBuilder setOnImageLongClick(
      ImageLongClick onImageLongClick) {
    onMutation();
    // Kept in clickFilter; bind wraps it as the image's long-click listener, or clears that
    // listener when it is null.
    this.clickFilter = onImageLongClick;
    return this;
  }

  public final ImageMessageModelBuilder setVip(boolean vip) {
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

    if (!(o instanceof ImageMessageModelBuilder)) {
      return false;
    }

    // The base equals compares Epoxy state such as the id before any field here.
    if (!super.equals(o)) {
      return false;
    }

    ImageMessageModelBuilder that = (ImageMessageModelBuilder) o;

    // Strings and handlers are compared with null handling: two nulls match, and one null against
    // a value does not.
    if (senderAvatarUrl != null ? !senderAvatarUrl.equals(that.senderAvatarUrl)
        : that.senderAvatarUrl != null) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    // The sizes are compared as ints, so the same URL reported at another size counts as a
    // different model and rebinds.
    if (imgHeight != that.imgHeight) {
      return false;
    }

    if (imgWidth != that.imgWidth) {
      return false;
    }
    if (onImageClick != null ? !onImageClick.equals(that.onImageClick)
        : that.onImageClick != null) {
      return false;
    }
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
    // Covers the same fields as equals, keeping equal models at equal hashes; the zero terms
    // multiply the base hash by 923521 (31^4).
    int result = super.hashCode();
    // four constant zero terms come before the attributes
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (senderAvatarUrl != null ? senderAvatarUrl.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    // Dimensions are added raw: an imgHeight of 200 adds 200 at this step before the next multiply
    // by 31.
    result = 31 * result + imgHeight;
    result = 31 * result + imgWidth;
    result = 31 * result + (onImageClick != null ? onImageClick.hashCode() : 0);
    result = 31 * result + (sentByCurrentUser ? 1 : 0);
    result = 31 * result + (clickAction != null ? clickAction.hashCode() : 0);
    result = 31 * result + (clickFilter != null ? clickFilter.hashCode() : 0);
    result = 31 * result + (vip ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Labels follow the setter names, so image shows senderAvatarUrl and message shows imageUrl.
    // Handlers are left out and the base string is appended.
    return "ImageMessageModel_{"
        + "image="
        + senderAvatarUrl
        + ", message="
        + imageUrl
        + ", imgHeight="
        + imgHeight
        + ", imgWidth="
        + imgWidth
        + ", isSendByCurrentUser="
        + sentByCurrentUser + ", vip="
        + vip
        + "}"
        + super.toString();
  }
}
