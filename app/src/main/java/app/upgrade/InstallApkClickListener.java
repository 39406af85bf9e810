/*
 * Installs an APK file that has already been downloaded when the install button is tapped. A tap
 * first makes the button unclickable. It then launches a coroutine job on a new main scope and
 * posts a runnable that makes the button clickable again 500 ms later. The job takes its context
 * from the target view and its lifecycle from the dialog, and calls ApkInstallUtils.installApk. It
 * passes an InstallResultHandler so that a failed install can send the dialog to browser download.
 */
package app.upgrade;

import android.content.Context;
import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;

import app.route.ApkInstallUtils;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleRegistry;
import kotlinx.coroutines.CoroutineScopeKt;

public final class InstallApkClickListener implements View.OnClickListener {

    /**
     * The view that is debounced. ApkDownloadedHandler passes the same confirm button for both
     * this and targetView.
     */
    public final View clickedView;

    public final View targetView;

    public final UpgradeDialog dialog;

    public final File apkFile;

    @Override
    public final void onClick(View view) {
        // Clicks are blocked before the launch, so a second tap within the 500 ms window cannot
        // start a second install.
        clickedView.setClickable(false);
        // With CoroutineStart.DEFAULT the job is dispatched to the main thread, so it runs after
        // onClick returns, not inside it.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstallApkClickJob(targetView, null, dialog, apkFile));
        clickedView.postDelayed(new InstallApkReEnableRunnable(clickedView), 500L);
    }

    public InstallApkClickListener(MaterialButton view, MaterialButton targetView, UpgradeDialog dialog, File file) {
        this.clickedView = view;
        this.targetView = targetView;
        this.dialog = dialog;
        this.apkFile = file;
    }

    public static final class InstallApkClickJob extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final UpgradeDialog dialog;
        public final File apkFile;

        public InstallApkClickJob(View view, Continuation continuation, UpgradeDialog dialog, File file) {
            super(2, continuation);
            this.view = view;
            this.dialog = dialog;
            this.apkFile = file;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Copies the captured view, dialog and file into a new job bound to the given
            // continuation. invoke uses it so that each run gets its own instance.
            return (Continuation<Unit>) (Continuation) new InstallApkClickJob(this.view, continuation, this.dialog, this.apkFile);
        }

        @Override
        public final Object invoke(Object scope, Object obj) {
            return ((InstallApkClickJob) (Object) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the resume value is a failure. The body never suspends, so it only
            // receives the first Unit.
            ResultKt.throwOnFailure(obj);
            View view = (MaterialButton) this.view;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            LifecycleRegistry lifecycle = (LifecycleRegistry) this.dialog.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            // The handler keeps the dialog so that an install error can switch the confirm button
            // to its browser fallback.
            InstallResultHandler handler = new InstallResultHandler(this.dialog);
            ApkInstallUtils.installApk(context, lifecycle, this.apkFile, handler);
            return Unit.INSTANCE;
        }
    }

    public static final class InstallApkReEnableRunnable implements Runnable {
        public final View view;

        public InstallApkReEnableRunnable(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            this.view.setClickable(true);
        }
    }
}
