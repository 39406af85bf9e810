package app.attribution;

import ad.Function2;

import android.content.Context;

import app.holder.ListenerHolder;
import app.upgrade.SplashPage;

import bd.Intrinsics;

import app.text.q_2;

import java.util.Locale;

import app.coroutines.l0_2;

import pc.Unit;

import sc.Continuation;

public final class AttributionLauncher {

    public static Function2<? super String, ? super Continuation<? super Unit>, ? extends Object> handler;

    public static void launch(
            final Context context, final SplashPage.InitConfig config,
            final SplashPage.AttributionCallback callback) {
        // A null provider ends in an exception here, so the provider must be set before launch is
        // called.
        final ListenerHolder.Listener provider = ListenerHolder.provider;
        if (provider == null) {
            Intrinsics.m("provider");
            throw null;
        }
        final String key = provider.getId();
        final String packageName = context.getPackageName();
        Intrinsics.e(packageName, "context.packageName");
        final String tag = q_2.W(packageName, key);
        // 转换为小写
        final Locale ROOT = Locale.US;
        Intrinsics.e(ROOT, "US");
        final String s = tag.toLowerCase(ROOT);
        Intrinsics.e(s, "this as java.lang.String).toLowerCase(locale)");
        // 华为渠道走华为归因流程
        if (Intrinsics.a(s, ".huawei")) {
            bb.a_2.j(qb.c_2.a(l0_2.b), null, new HuaweiAttributionCoroutine(
                    callback, 2000L, context, config, null
            ), 3);
        } else {
            bb.a_2.j(qb.c_2.a(l0_2.b), null, new AppAttributionInitCoroutine(
                    callback, null
            ), 3);
        }
    }
}
