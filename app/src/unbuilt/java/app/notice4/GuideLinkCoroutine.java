package app.notice4;

import ad.p_2;

import android.view.View;

import app.config.HostManager;
import app.coroutines.util.CoroutineUtils;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.userdetail.ParamMaps;

import app.coroutines.c0_2;

import pc.m_2;

import sc.d_2;

import uc.e_2;
import uc.i_2;

@e_2(
   c = "cn.jalvatra.android.notify.NotificationConfigPage$onViewCreated$$inlined$OnClick$default$1$1",
   f = "NotificationConfigPage.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GuideLinkCoroutine extends i_2 implements p_2 {
   
   public final View clickedView;
   
   public final NotificationConfigPage page;
   
   public GuideLinkCoroutine(
      View clickedView,
      d_2 continuation,
      NotificationConfigPage page
   ) {
      super(2, continuation);
      this.clickedView = clickedView;
      this.page = page;
   }
   
   @Override
   public final Object n(Object result) {
      // A failed resume result is rethrown before any navigation happens.
      CoroutineUtils.throwIfFailed(result);
      
      int unused = NotificationConfigPage.NO_FLAG;
      
      // Open the notification guide page
      NavigationHost navHost = ModalRouter.getInstance();
      String contentHost = HostManager.contentHost;
      // concat adds no separator. A contentHost "X" gives url "X/help/notify_guide", so a host
      // ending in "/" would produce a double slash.
      NavigationHost.DefaultImpls.navigate(navHost, "web", ParamMaps.mapOfPair("url", contentHost.concat("/help/notify_guide")), null, 12);
      
      return m_2.a;
   }
   
   @Override
   public final Object z(Object coroutineScope, Object continuation) {
      return ((GuideLinkCoroutine) (Object) g(
         (c0_2) coroutineScope, (d_2) continuation)).n(m_2.a);
   }
   
   // Builds a new instance tied to the given continuation, with the same view and page. z runs it
   // at once.
   @Override
   public final d_2<m_2> g(Object value, d_2<?> continuation) {
      return (d_2<m_2>) (d_2) new GuideLinkCoroutine(clickedView, continuation, page);
   }
}
