package app.notice4;

import ad.p_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import app.coroutines.util.CoroutineUtils;

import com.google.gson.internal.g_2;

import app.coroutines.c0_2;

import pc.m_2;

import sc.d_2;

import uc.e_2;
import uc.i_2;

@e_2(
   c = "cn.jalvatra.android.notify.NotificationConfigPage$onViewCreated$$inlined$OnClick$default$2$1",
   f = "NotificationConfigPage.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BatteryOptimizationCoroutine extends i_2 implements p_2 {
   
   public final View button;
   
   public BatteryOptimizationCoroutine(View button, d_2 continuation) {
      super(2, continuation);
      this.button = button;
   }
   
   @Override
   public final Object n(Object result) {
      CoroutineUtils.throwIfFailed(result);
      
      Button btn = (Button) this.button;
      Context context = btn.getContext();
      boolean ignoringBatteryOptimizations = RomHelper.isIgnoringBatteryOptimizations(context);
      // The app is already exempt, so no system dialog is opened.
      if (ignoringBatteryOptimizations) {
         return m_2.a;
      }
      
      try {
         // The package: URI limits the request to this app. NEW_TASK lets startActivity run from
         // whatever context the button holds.
         Intent fallbackIntent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
         fallbackIntent.setData(
            Uri.parse("package:" + context.getPackageName()));
         fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(fallbackIntent);
      } catch (Exception error) {
         String message = error.getMessage();
         boolean debug = g_2.d;
         String tag = "BATTERY";
         if (debug) {
            StringBuilder msg = new StringBuilder();
            msg.append("request battery optimization failed, ")
               .append(error.getMessage());
            String logMessage = msg.toString();
            String tagOrMessage = logMessage != null ? logMessage : message;
            String tagStr = String.valueOf(tagOrMessage);
            Log.e(tag, tagStr, error);
         }
      }
      
      return m_2.a;
   }
   
   @Override
   public final Object z(Object coroutineScope, Object continuation) {
      return ((BatteryOptimizationCoroutine) (Object) g(
         (c0_2) coroutineScope, (d_2) continuation)).n(m_2.a);
   }
   
   @Override
   public final d_2<m_2> g(Object value, d_2<?> continuation) {
      return (d_2<m_2>) (d_2) new BatteryOptimizationCoroutine(button, continuation);
   }
}
