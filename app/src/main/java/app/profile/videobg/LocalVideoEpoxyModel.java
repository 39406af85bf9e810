/*
 * Concrete Epoxy model for one local video row, adding setters, debug validation, equality,
 * hashing and holder creation to LocalVideoModel. Each setter calls onMutation() before writing,
 * so Epoxy can reject changes to a model that is already added to a controller. Equality covers
 * info fully but onDetailClick only by whether it is set. hashCode follows the same rule, so equal
 * models hash alike.
 */
package app.profile.videobg;

import cn.jalvatra.android.features.profile.videobg.LocalVideo;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.functions.Function0;
import album.HashCombiner;
import kotlin.Unit;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class LocalVideoEpoxyModel extends LocalVideoModel
    implements GeneratedModel<LocalVideoViewHolder> {

  public final LocalVideoEpoxyModel setOnDetailClick(Function0<Unit> onDetailClick) {
    onMutation();
    this.onDetailClick = onDetailClick;
    return this;
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, LocalVideoViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void handlePostBind(LocalVideoViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LocalVideoEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LocalVideoModel that = (LocalVideoEpoxyModel) o;
    LocalVideo info = this.info;
    if (info != null ? !info.equals(that.info) : that.info != null) {
      return false;
    }
    // Two different non-null callbacks count as equal, so replacing only the callback does not
    // make the Epoxy diff rebind the row.
    return (onDetailClick == null) == (that.onDetailClick == null);
  }

  @Override
  public final int hashCode() {
    int result = HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    LocalVideo info = this.info;
    // For example, a combined superclass hash r, an info hash h and a set callback give (r + h) *
    // 31 + 1. With no callback, the last term is 0.
    return (result + (info != null ? info.hashCode() : 0)) * 31 + (onDetailClick != null ? 1 : 0);
  }

  @Override
  public final String toString() {
    return "LocalVideoModel_{" + "info=" + info +"}" + super.toString();
  }

  public final LocalVideoEpoxyModel setInfo(LocalVideo info) {
    onMutation();
    this.info = info;
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(LocalVideoViewHolder holder) {
  }

  @Override
  public final LocalVideoViewHolder createNewHolder(ViewParent parent) {
    return new LocalVideoViewHolder();
  }

  /**
   * Same effect as id(long), but typed to return this model class for chaining.
   */
  public final LocalVideoEpoxyModel setId(long id) {
    super.id(id);
    return this;
  }
}
