/*
 * Chooses an attribution coroutine and starts it on the IO dispatcher. The choice rests on the id
 * of the registered ListenerHolder provider, with the app package name stripped from its front and
 * the rest lowercased. If the rest is ".huawei", HuaweiAttributionCoroutine gets the callback, the
 * context, the config and a 2000 ms value; for any other id, AppAttributionInitCoroutine gets only
 * the callback. launch returns at once, and ListenerHolder.provider must be set before it is
 * called.
 */
package app.attribution;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import app.holder.ListenerHolder;
import app.upgrade.SplashPage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.Locale;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class AttributionLauncher {

    public static Function2<? super String, ? super Continuation<? super Unit>, ? extends Object> handler;

    public static void launch(
            final Context context, final SplashPage.InitConfig config,
            final SplashPage.AttributionCallback callback) {
        final ListenerHolder.Listener provider = ListenerHolder.provider;
        // If the provider was never assigned, the call below throws
        // UninitializedPropertyAccessException naming "provider"; the throw null after it is never
        // reached.
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("provider");
            throw null;
        }
        final String key = provider.getId();
        final String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        // removePrefix leaves the id unchanged when it does not start with the package name; for
        // example, id "com.example.huawei" with package "com.example" gives ".huawei".
        final String tag = StringsKt.removePrefix(key, packageName);
        // 转换为小写
        final Locale ROOT = Locale.US;
        Intrinsics.checkNotNullExpressionValue(ROOT, "US");
        // A fixed locale keeps the lowercasing independent of the device language, so ".HUAWEI"
        // also matches.
        final String s = tag.toLowerCase(ROOT);
        Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String).toLowerCase(locale)");
        // 华为渠道走华为归因流程
        if (Intrinsics.areEqual(s, ".huawei")) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HuaweiAttributionCoroutine(
                    callback, 2000L, context, config, null
            ));
        } else {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppAttributionInitCoroutine(
                    callback, null
            ));
        }
    }

    /** The form the splash page starts app attribution with: the same as launch. */
    public static void init(
            final Context context, final SplashPage.InitConfig config,
            final SplashPage.AttributionCallback callback) {
        launch(context, config, callback);
    }
}
