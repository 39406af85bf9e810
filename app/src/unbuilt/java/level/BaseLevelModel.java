package level;

import android.widget.TextView;

import bd.k_2;

import cn.jalvatra.android.features.detail.level.LevelView;

import com.airbnb.epoxy.v_2;

public abstract class BaseLevelModel extends v_2<LevelItemHolder> {
   public int index;
   public LevelType type;

   /**
    * The same index is passed to the level view and shown as plain text.
    */
   @Override
   public final void e(LevelItemHolder holder) {
      k_2.f(holder, "holder");
      gd.h_2<Object>[] properties = LevelItemHolder.properties;
      ((LevelView)holder.levelView.getValue(holder, properties[0])).updateLevel(this.index, this.type);
      ((TextView)holder.indexTv.getValue(holder, properties[1])).setText(String.valueOf(this.index));
   }

   /**
    * Defaults to Wealth when no type is set.
    */
   public BaseLevelModel() {
      this.type = LevelType.Wealth;
   }

   @Override
   public final int h() {
      return 2131558784;
   }
}
