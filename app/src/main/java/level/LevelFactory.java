/*
 * Maps a page position to a new level list fragment: 0 gives Wealth and 1 gives Charm.
 */
package level;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class LevelFactory extends Lambda implements Function1 {
   public static final LevelFactory INSTANCE = new LevelFactory();

   @Override
   public final Object invoke(Object o) {
      int index = ((Number)o).intValue();
      switch (index) {
         case 0:
            return LevelFragment.Factory.newInstance(LevelType.Wealth);
         case 1:
            return LevelFragment.Factory.newInstance(LevelType.Charm);
         // Any other position, such as 2 or -1, throws a RuntimeException.
         default:
            throw new RuntimeException("error index");
      }
   }

   public LevelFactory() {
      super(1);
   }
}
