/*
 * Concrete Epoxy model for the empty-message row: it checks that the model is unchanged around
 * each bind, creates its holder, and builds equality, hashing and text from messageId on top of
 * the base model's own values.
 */
package app.chat.items;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class EmptyMessageModelImpl extends EmptyMessageModel implements GeneratedModel {

  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
    EmptyMessageHolder holder = (EmptyMessageHolder) object;
    // When Epoxy's debug validation is on, this throws if the model's hash moved after it was
    // added to the controller; the post-bind check does the same for changes made inside bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(Object object, int position) {
    EmptyMessageHolder holder = (EmptyMessageHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the model's hash at add time, which is what the two bind checks compare against.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EmptyMessageModelImpl)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EmptyMessageModelImpl that = (EmptyMessageModelImpl) o;
    if (super.messageId != null ? !super.messageId.equals(that.messageId) : that.messageId != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 31 to the fifth is 28629151, so a base hash of 1 with a null messageId gives 28629151;
    // larger products wrap around in int.
    int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;
    result = result + (super.messageId != null ? super.messageId.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "EmptyEpoxyView_{"
        + "messageId=" + super.messageId
        + "}"
        + super.toString();
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(EmptyMessageHolder object) {
    EmptyMessageHolder holder = (EmptyMessageHolder) object;
  }

  @Override
  public final EmptyMessageHolder createNewHolder(ViewParent parent) {
    return new EmptyMessageHolder();
  }

  /** The holder-typed unbind above is the override; this form only casts. */
  public final void unbindHolder(EpoxyHolder epoxyHolder) {
    EmptyMessageHolder holder = (EmptyMessageHolder) epoxyHolder;
  }

  public final EmptyMessageModelImpl withId(long id) {
    super.id(id);
    return this;
  }
}
