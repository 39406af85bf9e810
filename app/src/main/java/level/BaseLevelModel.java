/*
 * Epoxy model for one level row: each bind hands the index and level type to the row's level view
 * and shows the index as text.
 */
package level;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import cn.jalvatra.android.features.detail.level.LevelView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public abstract class BaseLevelModel extends EpoxyModelWithHolder<LevelItemHolder> {
   public int index;
   public LevelType type;

   @Override
   public final void bind(LevelItemHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Delegates are read with their matching property reference, slot 0 for the level view and
      // slot 1 for the index text.
      KProperty<Object>[] properties = LevelItemHolder.properties;
      ((LevelView)holder.levelView.getValue(holder, properties[0])).updateLevel(this.index, this.type);
      ((TextView)holder.indexTv.getValue(holder, properties[1])).setText(String.valueOf(this.index));
   }

   public BaseLevelModel() {
      this.type = LevelType.Wealth;
   }

   @Override
   public final int getDefaultLayout() {
      return 2131558784;
   }
}
