/*
 * A stateless singleton applied to the refresh layout after each list result or error. It ends
 * both the load-more and the refresh animation and reports both as successful, so neither
 * indicator keeps running whichever one started the load.
 */
package app.voicecall;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SmartRefreshConfigurator extends Lambda implements Function1 {
   public static final SmartRefreshConfigurator INSTANCE = new SmartRefreshConfigurator();

   public SmartRefreshConfigurator() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      SmartRefreshLayout layout = (SmartRefreshLayout)o;
      Intrinsics.checkNotNullParameter(layout, "$this$smartRefresh");
      layout.finishLoadMore(true);
      layout.finishRefresh(true);
      return Unit.INSTANCE;
   }
}
