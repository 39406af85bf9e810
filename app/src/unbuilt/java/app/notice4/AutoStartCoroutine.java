package app.notice4;

import ad.p_2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import app.coroutines.util.CoroutineUtils;

import java.lang.reflect.Method;

import app.coroutines.c0_2;

import pc.m_2;

import sc.d_2;

import uc.e_2;
import uc.i_2;

@e_2(
   c = "cn.jalvatra.android.notify.NotificationConfigPage$onViewCreated$$inlined$OnClick$default$3$1",
   f = "NotificationConfigPage.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AutoStartCoroutine extends i_2 implements p_2 {
   
   public final View button;
   
   public AutoStartCoroutine(View button, d_2 continuation) {
      super(2, continuation);
      this.button = button;
   }
   
   @Override
   public final Object n(Object result) {
      CoroutineUtils.throwIfFailed(result);
      
      Button btn = (Button) this.button;
      Context context = btn.getContext();
      
      // Any exception in this branch, including from the version-specific path, falls back to
      // BootStartActivity and then to the generic background settings.
      if (RomHelper.isHuawei()) {
         try {
            // Stays empty if the property can't be read, which sends the flow to the startup-list
            // page.
            String emuVersion = "";
            try {
               // SystemProperties is not public API, so it is reached by reflection. Any failure
               // here leaves the version empty.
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
               // Only the first intent that resolves is started. 65536 is
               // PackageManager.MATCH_DEFAULT_ONLY. The version match above is exact, so any other
               // string takes the else branch.
               Intent[] autostartIntents = RomHelper.autostartIntents;
               int length = autostartIntents.length;
               boolean startedExternal = false;
               for (int i = 0; i < length; i++) {
                  Intent it = autostartIntents[i];
                  if (context.getPackageManager().resolveActivity(it, 65536) != null) {
                     context.startActivity(it);
                     startedExternal = true;
                     break;
                  }
               }
               // If no listed intent resolves, the app-control page is opened directly.
               if (!startedExternal) {
                  RomHelper.startComponent(
                     context,
                     "com.huawei.systemmanager",
                     "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
               }
            } else {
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
         // Each package is launched in turn, and the first one that doesn't throw wins. The
         // background settings open only after all four fail.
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
         // Same cascade as above, with two package names before the generic settings.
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
         // This vendor has no dedicated page, so it gets the same generic settings as an unknown
         // ROM.
         RomHelper.openBackgroundSettings(context);
      } else {
         RomHelper.openBackgroundSettings(context);
      }
      
      return m_2.a;
   }
   
   @Override
   public final Object z(Object coroutineScope, Object continuation) {
      return ((AutoStartCoroutine) (Object) g(
         (c0_2) coroutineScope, (d_2) continuation)).n(m_2.a);
   }
   
   @Override
   public final d_2<m_2> g(Object value, d_2<?> continuation) {
      return (d_2<m_2>) (d_2) new AutoStartCoroutine(button, continuation);
   }
}
