/*
 * Asks the system to exempt this app from battery optimization, and skips the request when
 * RomHelper reports the app is already exempt. If starting the request throws, the error is
 * caught, so a failed launch never propagates out of the coroutine. It is logged under the BATTERY
 * tag only when g_2.d is true.
 */
package app.notice4;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.google.gson.internal.g_2;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "cn.jalvatra.android.notify.NotificationConfigPage$onViewCreated$$inlined$OnClick$default$2$1",
   f = "NotificationConfigPage.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BatteryOptimizationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   
   public final View button;
   
   public BatteryOptimizationCoroutine(View button, Continuation continuation) {
      super(2, continuation);
      this.button = button;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      
      Button btn = (Button) this.button;
      Context context = btn.getContext();
      boolean ignoringBatteryOptimizations = RomHelper.isIgnoringBatteryOptimizations(context);
      // Already exempt, so no dialog is shown. NotificationConfigPage.onResume also disables the
      // button in this state.
      if (ignoringBatteryOptimizations) {
         return Unit.INSTANCE;
      }
      
      try {
         Intent fallbackIntent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
         // The data URI names the app to ask about. For example, a package com.example.app gives
         // package:com.example.app.
         fallbackIntent.setData(
            Uri.parse("package:" + context.getPackageName()));
         // NEW_TASK lets the start succeed even when the context is not an activity.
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
            // Passing the exception also logs its stack trace.
            Log.e(tag, tagStr, error);
         }
      }
      
      return Unit.INSTANCE;
   }
   
   @Override
   public final Object invoke(Object coroutineScope, Object continuation) {
      // Creates a new instance for the continuation and runs its body immediately. The scope is
      // not read.
      return ((BatteryOptimizationCoroutine) (Object) create(
         (CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
   
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new BatteryOptimizationCoroutine(button, continuation);
   }
}
