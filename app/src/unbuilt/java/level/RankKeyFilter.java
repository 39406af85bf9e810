package level;

import bd.k_2;
import bd.l_2;

import app.navigation.StackEntry;

public final class RankKeyFilter extends l_2 implements ad.l_2 {
   public static final RankKeyFilter INSTANCE = new RankKeyFilter();

   @Override
   public final Object m(Object o) {
      // True only for a stack entry whose path equals "levelRank", which is where popTo stops.
      StackEntry entry = (StackEntry)o;
      k_2.f(entry, "$this$popTo");
      return k_2.a(entry.getPath(), "levelRank");
   }

   public RankKeyFilter() {
      super(1);
   }
}
