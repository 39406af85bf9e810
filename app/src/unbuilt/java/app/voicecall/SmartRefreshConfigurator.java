package app.voicecall;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Single shared instance applied to the refresh layout after every list update and every failure.
 */
public final class SmartRefreshConfigurator extends bd.l_2 implements ad.l_2 {
   public static final SmartRefreshConfigurator INSTANCE = new SmartRefreshConfigurator();

   public SmartRefreshConfigurator() {
      super(1);
   }

   @Override
   public final Object m(Object o) {
      SmartRefreshLayout layout = (SmartRefreshLayout)o;
      bd.k_2.f(layout, "$this$smartRefresh");
      layout.j(true);
      layout.t(true);
      return pc.m_2.a;
   }
}
