/*
 * Holds a level row's views, each found by id on demand through a view delegate.
 */
package level;

import kotlin.reflect.KProperty;

import app.list.EpoxyViewHolder;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class LevelItemHolder extends EpoxyViewHolder {
   public static final KProperty<Object>[] properties;
   public final EpoxyViewHolder.ViewDelegate levelView = viewById(2131362623);
   public final EpoxyViewHolder.ViewDelegate indexTv = viewById(2131362569);

   static {
      // Property references read by position: 0 for levelView and 1 for indexTv. BaseLevelModel
      // relies on this order.
      properties = new KProperty[]{new PropertyReference1Impl(LevelItemHolder.class, "levelView", "getLevelView()Lcn/jalvatra/android/features/detail/level/LevelView;", 0), new PropertyReference1Impl(LevelItemHolder.class, "indexTv", "getIndexTv()Landroid/widget/TextView;", 0)};
   }
}
