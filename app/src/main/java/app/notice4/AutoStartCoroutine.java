/*
 * Opens a system screen where the user can let this app start automatically, choosing the screen
 * from the ROM that RomHelper reports. Each ROM branch tries explicit components or apps in a
 * fixed order. An exception from a failed launch moves on to the next candidate, and every chain's
 * last fallback is RomHelper.openBackgroundSettings. invokeSuspend never suspends, so the whole
 * choice runs in one step on the main dispatcher. invoke and create copy the captured view into a
 * new instance bound to the given continuation.
 */
package app.notice4;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "cn.jalvatra.android.notify.NotificationConfigPage$onViewCreated$$inlined$OnClick$default$3$1",
   f = "NotificationConfigPage.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AutoStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   
   // invokeSuspend casts this view to Button, so it must be a Button. Its context starts every
   // activity below.
   public final View button;
   
   public AutoStartCoroutine(View button, Continuation continuation) {
      super(2, continuation);
      this.button = button;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure. On a normal start the value is Unit.
      ResultKt.throwOnFailure(result);
      
      Button btn = (Button) this.button;
      Context context = btn.getContext();
      
      // Any exception anywhere in this branch drops to the boot-start component. If that also
      // fails, the generic background settings open.
      if (RomHelper.isHuawei()) {
         try {
            // If the reflective read fails or returns a non-String, this default is kept. The
            // version match below then fails and the else branch runs.
            String emuVersion = "";
            try {
               // SystemProperties is a hidden platform class, so it is reached by reflection. Its
               // get method is static, so the receiver passed to invoke is ignored.
               Class<?> sysProps = Class.forName("android.os.SystemProperties");
               Method getMethod = sysProps.getDeclaredMethod("get", String.class);
               Object versionResult = getMethod.invoke(sysProps, "ro.build.version.emui");
               if (versionResult instanceof String) {
                  emuVersion = (String) versionResult;
               }
            } catch (Exception ignored) {
            }
            
            // On EMUI 11, try the known auto-start intents before the app control page
            if (emuVersion.equals("EmotionUI_11.0.0")) {
               Intent[] autostartIntents = RomHelper.autostartIntents;
               int length = autostartIntents.length;
               boolean startedExternal = false;
               // Starts only the first intent, in array order, that the package manager can
               // resolve. For example, if entry 0 resolves to nothing and entry 1 resolves, entry
               // 1 starts and the loop stops.
               for (int i = 0; i < length; i++) {
                  Intent it = autostartIntents[i];
                  // Resolving first avoids the ActivityNotFoundException that startActivity throws
                  // for an intent with no handler.
                  if (context.getPackageManager().resolveActivity(it, 65536) != null) {
                     context.startActivity(it);
                     startedExternal = true;
                     break;
                  }
               }
               // This runs only when no listed intent resolved. If it throws, the outer catch
               // takes over.
               if (!startedExternal) {
                  RomHelper.startComponent(
                     context,
                     "com.huawei.systemmanager",
                     "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
               }
            } else {
               // Other versions, including an unreadable one, go straight to the startup-manager
               // list component.
               RomHelper.startComponent(
                  context,
                  "com.huawei.systemmanager",
                  "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
            }
         } catch (Exception error) {
            try {
               RomHelper.startComponent(
                  context,
                  "com.huawei.systemmanager",
                  "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
            } catch (Exception error2) {
               RomHelper.openBackgroundSettings(context);
            }
         }
      } else if (RomHelper.isXiaomi()) {
         try {
            RomHelper.startComponent(
               context,
               "com.miui.securitycenter",
               "com.miui.permcenter.autostart.AutoStartManagementActivity");
         } catch (Exception error) {
            RomHelper.openBackgroundSettings(context);
         }
      } else if (RomHelper.isOppo()) {
         // Four packages are tried in turn. A candidate is tried only if launchApp threw for the
         // one before it.
         try {
            RomHelper.launchApp(context, "com.coloros.phonemanager");
         } catch (Exception error) {
            try {
               RomHelper.launchApp(context, "com.oppo.safe");
            } catch (Exception error2) {
               try {
                  RomHelper.launchApp(context, "com.coloros.oppoguardelf");
               } catch (Exception error3) {
                  try {
                     RomHelper.launchApp(context, "com.coloros.safecenter");
                  } catch (Exception error4) {
                     RomHelper.openBackgroundSettings(context);
                  }
               }
            }
         }
      } else if (RomHelper.isVivo()) {
         try {
            RomHelper.launchApp(context, "com.iqoo.secure");
         } catch (Exception error) {
            RomHelper.openBackgroundSettings(context);
         }
      } else if (RomHelper.isSamsung()) {
         try {
            RomHelper.launchApp(context, "com.samsung.android.sm_cn");
         } catch (Exception error) {
            try {
               RomHelper.launchApp(context, "com.samsung.android.sm");
            } catch (Exception error2) {
               RomHelper.openBackgroundSettings(context);
            }
         }
      } else if (RomHelper.isSmartisan()) {
         try {
            RomHelper.launchApp(context, "com.smartisanos.security");
         } catch (Exception error) {
            RomHelper.openBackgroundSettings(context);
         }
      } else if (RomHelper.isLetv()) {
         try {
            RomHelper.startComponent(
               context,
               "com.letv.android.letvsafe",
               "com.letv.android.letvsafe.AutobootManageActivity");
         } catch (Exception error) {
            RomHelper.openBackgroundSettings(context);
         }
      } else if (RomHelper.isOnePlus()) {
         // This check and the final else both open the generic settings directly, with no
         // ROM-specific screen.
         RomHelper.openBackgroundSettings(context);
      } else {
         RomHelper.openBackgroundSettings(context);
      }
      
      return Unit.INSTANCE;
   }
   
   @Override
   public final Object invoke(Object coroutineScope, Object continuation) {
      // Builds a fresh instance bound to the continuation and runs its body at once. The scope
      // argument is only cast and is not read.
      return ((AutoStartCoroutine) (Object) create(
         (CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
   
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // The value argument is ignored. Only the captured view and the continuation go into the new
      // instance.
      return (Continuation<Unit>) (Continuation) new AutoStartCoroutine(button, continuation);
   }
}
