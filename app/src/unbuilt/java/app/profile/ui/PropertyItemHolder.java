package app.profile.ui;

import app.list.EpoxyViewHolder;
import reflect.PropertyRef;
import runtime.PropertyReference;
import runtime.Reflection;

/**
 * View holder for PropertyItemEpoxyModel2 rows. It binds the check icon, the title and the row
 * container by view id.
 */
public final class PropertyItemHolder
  extends EpoxyViewHolder
{
  public static final PropertyRef<Object>[] delegatedProperties;
  public final EpoxyViewHolder.ViewBindingProperty checkedIcon = viewById(2131362161);
  public final EpoxyViewHolder.ViewBindingProperty titleTextView = viewById(2131363345);
  public final EpoxyViewHolder.ViewBindingProperty itemContainerView = viewById(2131362987);
  
  static
  {
    // The entries follow the order of the three fields: checkedIcon as ImageView, titleTextView as
    // TextView, itemContainerView as View. The names and getter signatures must match the fields,
    // so a rename must also change these strings.
    PropertyRef[] arrayOfPropertyRef = new PropertyRef[3];
    PropertyReference localPropertyReference = new PropertyReference(PropertyItemHolder.class, "checkedIcon", "getCheckedIcon()Landroid/widget/ImageView;");
    Reflection.factory.getClass();
    arrayOfPropertyRef[0] = localPropertyReference;
    arrayOfPropertyRef[1] = new PropertyReference(PropertyItemHolder.class, "titleTextView", "getTitleTextView()Landroid/widget/TextView;");
    arrayOfPropertyRef[2] = new PropertyReference(PropertyItemHolder.class, "itemContainerView", "getItemContainerView()Landroid/view/View;");
    delegatedProperties = arrayOfPropertyRef;
  }
}
