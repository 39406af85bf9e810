/*
 * Concrete Epoxy model for the image row that adds debug checks around binding, holder creation,
 * and equality, hashing and text over the image fields plus the inherited sender, avatar and click
 * fields. It also carries onImageClick, which takes over the row's tap when set. Epoxy compares
 * models with equals to decide whether a row must be rebound, so every field checked there can
 * cause a rebind.
 */
package app.chat.items;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class ImageMessageModelImpl extends ImageMessageModel implements GeneratedModel {

  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
    ImageMessageHolder holder = (ImageMessageHolder) object;
    // Fails in debug mode if the hash changed between add and bind; the post-bind form catches
    // changes made during bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(Object object, int position) {
    ImageMessageHolder holder = (ImageMessageHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Lets Epoxy record the hash when the model is added, for the two bind checks.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ImageMessageModelImpl)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ImageMessageModelImpl that = (ImageMessageModelImpl) o;
    // imageUrl, height, width and showTitle are compared first, then the inherited sender, avatar
    // and click fields.
    if (super.imageUrl != null ? !super.imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    if (super.imageHeight != that.imageHeight) {
      return false;
    }
    if (super.imageWidth != that.imageWidth) {
      return false;
    }
    if (super.showTitle != that.showTitle) {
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
    // Click handlers are compared with equals, so passing a new lambda on each rebuild makes the
    // model unequal and forces a rebind even when nothing visible changed.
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
    if (onImageClick != null ? !onImageClick.equals(that.onImageClick) : that.onImageClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Fields are folded in the same order that equals checks them, multiplying by 31 at each step;
    // booleans add 1 or 0, and null references add 0.
    int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;
    result = result + (super.imageUrl != null ? super.imageUrl.hashCode() : 0);
    result = 31 * result + super.imageHeight;
    result = 31 * result + super.imageWidth;
    result = 31 * result + (super.showTitle ? 1 : 0);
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
    result = 31 * result + (onImageClick != null ? onImageClick.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The text leaves out the click handlers, although equals and hashCode use them.
    return "TTUIImage_{"
        + "message=" + super.imageUrl
        + ", imgHeight=" + super.imageHeight
        + ", imgWidth=" + super.imageWidth
        + ", showTitleOrNot=" + super.showTitle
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

  public final ImageMessageModelImpl withId(long id) {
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
    // Both unbind forms only cast; nothing is released when the row is recycled.
    ImageMessageHolder holder = (ImageMessageHolder) object;
  }

  @Override
  public final EpoxyHolder createNewHolder(ViewParent parent) {
    return new ImageMessageHolder();
  }

  @Override
  public final void unbind(EpoxyHolder epoxyHolder) {
    ImageMessageHolder holder = (ImageMessageHolder) epoxyHolder;
  }

  @Override
  public final boolean isMe() {
    // Returns the isMe field; loadImage uses it to choose which bottom corner to round.
    return isMe;
  }


  /**
   * Runs on a tap on the image row in place of onItemClick2; null leaves taps to onItemClick2.
   */
  public kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onImageClick;

  @Override
  public void dispatchItemClick(TTItemAvatarUI holder, android.view.View view) {
    // When onImageClick is set, it receives the tapped view and the base dispatch is skipped
    // entirely.
    if (onImageClick != null) {
      onImageClick.invoke(view);
      return;
    }
    super.dispatchItemClick(holder, view);
  }
}
