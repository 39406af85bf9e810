/*
 * Holder for the views of a property row. Three view-binding properties look up the check icon,
 * the title text and the container by resource id. A static table of property references lists the
 * same three properties by name with ImageView, TextView and View getter types.
 */
package app.profile.ui;

import app.list.EpoxyViewHolder;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class PropertyItemHolder
  extends EpoxyViewHolder
{
  public static final KProperty<Object>[] delegatedProperties;
  public final EpoxyViewHolder.ViewBindingProperty checkedIcon = viewById(2131362161);
  public final EpoxyViewHolder.ViewBindingProperty titleTextView = viewById(2131363345);
  public final EpoxyViewHolder.ViewBindingProperty itemContainerView = viewById(2131362987);
  
  static
  {
    // Entries follow the field order: checkedIcon first, then titleTextView, then
    // itemContainerView.
    KProperty[] arrayOfPropertyRef = new KProperty[3];
    PropertyReference1Impl localPropertyReference = new PropertyReference1Impl(PropertyItemHolder.class, "checkedIcon", "getCheckedIcon()Landroid/widget/ImageView;", 0);
    arrayOfPropertyRef[0] = localPropertyReference;
    arrayOfPropertyRef[1] = new PropertyReference1Impl(PropertyItemHolder.class, "titleTextView", "getTitleTextView()Landroid/widget/TextView;", 0);
    arrayOfPropertyRef[2] = new PropertyReference1Impl(PropertyItemHolder.class, "itemContainerView", "getItemContainerView()Landroid/view/View;", 0);
    delegatedProperties = arrayOfPropertyRef;
  }
}
