/*
 * One-argument function that fills a map receiver with the stored description under "desc" and a
 * fixed drawable id under "icon".
 */
package app.payment;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PushDescriptionLambda extends Lambda<Unit> implements Function1<Object, Unit> {
   public final String description;

   public PushDescriptionLambda(String description) {
      super(1);
      this.description = description;
   }

   @Override
   public final Unit invoke(Object receiver) {
      Map map = (Map) receiver;
      // Throws if the receiver is null and names it $this$pushAsync in the error.
      Intrinsics.checkNotNullParameter(map, "$this$pushAsync");
      map.put("desc", this.description);
      map.put("icon", 2131231284);
      return Unit.INSTANCE;
   }
}
