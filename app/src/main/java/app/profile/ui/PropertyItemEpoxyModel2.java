/*
 * Epoxy model for a selectable row that holds a title, a checked flag and a click callback, and is
 * bound to a PropertyItemHolder. The chained setters report each change through onMutation before
 * writing. equals and hashCode cover the same three fields, and the pre- and post-bind hooks use
 * that state to detect changes made after the model was added or while it was being bound.
 */
package app.profile.ui;

import album.HashCombiner;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.ViewParent;

public final class PropertyItemEpoxyModel2
  extends PropertyItemEpoxyModel
  implements GeneratedModel<PropertyItemHolder>
{
  public final PropertyItemEpoxyModel2 setCheckedStatus(boolean paramBoolean)
  {
    // Called before the write so Epoxy's validation can catch a change made after the model was
    // added to a controller.
    onMutation();
    this.selected = paramBoolean;
    return this;
  }
  
  public final PropertyItemEpoxyModel2 setOnCheckedChange(Function0<Unit> paramFunction0)
  {
    onMutation();
    this.onClick = paramFunction0;
    return this;
  }
  
  public final PropertyItemEpoxyModel2 setTitle(String paramString)
  {
    onMutation();
    // A null title is rejected with NullPointerException, so this setter never leaves label null.
    Intrinsics.checkNotNullParameter(paramString, "<set-?>");
    this.label = paramString;
    return this;
  }
  
  @Override
  public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, PropertyItemHolder paramObject, int paramInt)
  {
    paramObject = (PropertyItemHolder)paramObject;
    // Epoxy compares the model's current hashCode with the one recorded when it was added, and
    // throws with this message if they differ.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
  }
  
  @Override
  public final void handlePostBind(PropertyItemHolder paramObject, int paramInt)
  {
    paramObject = (PropertyItemHolder)paramObject;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
  }
  
  @Override
  public final void addTo(EpoxyController paramp)
  {
    super.addTo(paramp);
    addWithDebugValidation(paramp);
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof PropertyItemEpoxyModel2)) {
      return false;
    }
    if (!super.equals(paramObject)) {
      return false;
    }
    // Reached only for another PropertyItemEpoxyModel2 whose superclass state already matched; the
    // three row fields are compared next.
    PropertyItemEpoxyModel localModel = (PropertyItemEpoxyModel2)paramObject;
    localModel.getClass();
    String str = this.label;
    if (str != null ? !str.equals(localModel.label) : localModel.label != null) {
      return false;
    }
    if (this.selected != localModel.selected) {
      return false;
    }
    Function0 localFunction0 = this.onClick;
    if (localFunction0 != null ? !localFunction0.equals(localModel.onClick) : localModel.onClick != null) {
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    // Seeds the hash from the superclass; label, selected and onClick are folded in below.
    // Example: with seed h, a null label, selected true and a null onClick, the result is ((h + 0)
    // * 31 + 1) * 31 + 0.
    int i = HashCombiner.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    String str = this.label;
    int j;
    if (str != null) {
      j = str.hashCode();
    } else {
      j = 0;
    }
    i = ((i + j) * 31 + (this.selected ? 1 : 0)) * 31;
    Function0 localFunction0 = this.onClick;
    int k;
    if (localFunction0 != null) {
      k = localFunction0.hashCode();
    } else {
      k = 0;
    }
    return i + k;
  }
  
  @Override
  public final EpoxyModel id(long paramLong)
  {
    // Returns this typed as the generated model so id calls can be chained with the setters.
    super.id(paramLong);
    return this;
  }
  
  @Override
  public final String toString()
  {
    // Debug text only; the callback is left out, so models that differ only in onClick print the
    // same.
    return "PropertyItemEpoxyModel_{title=" + this.label + ", checkedStatus=" + this.selected + "}" + super.toString();
  }
  
  @Override
  public final void unbind(PropertyItemHolder paramObject)
  {
    paramObject = (PropertyItemHolder)paramObject;
  }
  
  /** The holder-typed unbind above is the override; this form only casts. */
  public final void unbindHolder(EpoxyHolder params)
  {
    params = (PropertyItemHolder)params;
  }
  
  @Override
  public final PropertyItemHolder createNewHolder(ViewParent parent)
  {
    // Each call returns a new holder; the parent argument is not used.
    return new PropertyItemHolder();
  }
}
