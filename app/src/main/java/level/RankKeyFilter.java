/*
 * Stack predicate for popTo: returns true for an entry whose path equals levelRank and false
 * otherwise.
 */
package level;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import app.navigation.StackEntry;
import kotlin.jvm.internal.Intrinsics;

public final class RankKeyFilter extends Lambda implements Function1 {
   public static final RankKeyFilter INSTANCE = new RankKeyFilter();

   @Override
   public final Object invoke(Object o) {
      StackEntry entry = (StackEntry)o;
      // The entry must not be null; the check throws otherwise.
      Intrinsics.checkNotNullParameter(entry, "$this$popTo");
      return Intrinsics.areEqual(entry.getPath(), "levelRank");
   }

   public RankKeyFilter() {
      super(1);
   }
}
