package level;

import bd.s_2;

import app.list.EpoxyViewHolder;

public final class LevelItemHolder extends EpoxyViewHolder {
   /**
    * Descriptors are read by position: 0 is levelView and 1 is indexTv. Reordering this array
    * breaks the lookups in BaseLevelModel.
    */
   public static final gd.h_2<Object>[] properties;
   public final EpoxyViewHolder.ViewDelegate levelView = viewById(2131362623);
   public final EpoxyViewHolder.ViewDelegate indexTv = viewById(2131362569);

   static {
      properties = new gd.h_2[]{new s_2(LevelItemHolder.class, "levelView", "getLevelView()Lcn/jalvatra/android/features/detail/level/LevelView;"), new s_2(LevelItemHolder.class, "indexTv", "getIndexTv()Landroid/widget/TextView;")};
   }
}
