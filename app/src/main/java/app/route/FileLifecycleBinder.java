/*
 * Function1 that receives a File and hands it to ApkInstallUtils.installApk, using the stored
 * activity as the scope and the lifecycle of whichever activity is currently on top. If there is
 * no top activity, or it is not a ScopedActivity, the file is ignored and invoke just returns
 * Unit.
 */
package app.route;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import app.ui.base.BaseRouterActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import pelvoza.ScopedActivity;
import androidx.lifecycle.LifecycleRegistry;

public final class FileLifecycleBinder extends Lambda implements Function1 {
    public final BaseRouterActivity scope;

    public FileLifecycleBinder(BaseRouterActivity baseRouterActivity) {
        super(1);
        this.scope = baseRouterActivity;
    }

    @Override
    public final Object invoke(Object o) {
        File file2 = (File) o;
        Intrinsics.checkNotNullParameter(file2, "$this$$receiver");
        Activity topActivity = ActivityUtils.getTopActivity();
        if (!(topActivity instanceof ScopedActivity)) {
            topActivity = null;
        }
        ScopedActivity scopedActivity = (ScopedActivity) topActivity;
        if (scopedActivity != null) {
            CoroutineScope installScope = ApkInstallUtils.scope;
            // The top activity's lifecycle is cast to LifecycleRegistry, so any other Lifecycle
            // implementation would throw here.
            LifecycleRegistry lifecycle = (LifecycleRegistry) scopedActivity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "act.lifecycle");
            ApkInstallUtils.installApk(this.scope, lifecycle, file2, null);
        }
        return Unit.INSTANCE;
    }
}
