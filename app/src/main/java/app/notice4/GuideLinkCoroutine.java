/*
 * Opens the notification guide in the app's web route. It gets the navigation host from
 * ModalRouter and navigates to web with a single url parameter. That url is
 * HostManager.contentHost with /help/notify_guide appended; for a content host H, the url is
 * H/help/notify_guide. The body never suspends, so navigation happens in the coroutine's first
 * step on the main dispatcher.
 */
package app.notice4;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.view.View;

import app.config.HostManager;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.userdetail.ParamMaps;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "cn.jalvatra.android.notify.NotificationConfigPage$onViewCreated$$inlined$OnClick$default$1$1",
   f = "NotificationConfigPage.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GuideLinkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   
   public final View clickedView;
   
   public final NotificationConfigPage page;
   
   public GuideLinkCoroutine(
      View clickedView,
      Continuation continuation,
      NotificationConfigPage page
   ) {
      super(2, continuation);
      this.clickedView = clickedView;
      this.page = page;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      
      int unused = NotificationConfigPage.NO_FLAG;
      
      // Open the notification guide page
      NavigationHost navHost = ModalRouter.getInstance();
      // This must be non-null, because concat on null throws and fails the coroutine.
      String contentHost = HostManager.contentHost;
      navHost.navigate("web", ParamMaps.mapOfPair("url", contentHost.concat("/help/notify_guide")));
      
      return Unit.INSTANCE;
   }
   
   @Override
   public final Object invoke(Object coroutineScope, Object continuation) {
      // Follows the suspend-lambda pattern: create a copy bound to the continuation, then run its
      // body with Unit.
      return ((GuideLinkCoroutine) (Object) create(
         (CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
   
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // Keeps both captured values so the new instance matches this one.
      return (Continuation<Unit>) (Continuation) new GuideLinkCoroutine(clickedView, continuation, page);
   }
}
