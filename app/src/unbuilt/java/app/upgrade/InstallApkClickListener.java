package app.upgrade;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.u_2;

import app.route.ApkInstallUtils;

import com.google.android.material.button.MaterialButton;

import java.io.File;

public final class InstallApkClickListener implements View.OnClickListener {

    public final View clickedView;

    public final View targetView;

    public final UpgradeDialog dialog;

    public final File apkFile;

    @Override
    public final void onClick(View view) {
        clickedView.setClickable(false);
        bb.a_2.j(qb.c_2.b(), null, new InstallApkClickJob(targetView, null, dialog, apkFile), 3);
        clickedView.postDelayed(new InstallApkReEnableRunnable(clickedView), 500L);
    }

    public InstallApkClickListener(MaterialButton view, MaterialButton targetView, UpgradeDialog dialog, File file) {
        this.clickedView = view;
        this.targetView = targetView;
        this.dialog = dialog;
        this.apkFile = file;
    }

    public static final class InstallApkClickJob extends uc.i_2 implements ad.p_2 {
        public final View view;
        public final UpgradeDialog dialog;
        public final File apkFile;

        public InstallApkClickJob(View view, sc.d_2 continuation, UpgradeDialog dialog, File file) {
            super(2, continuation);
            this.view = view;
            this.dialog = dialog;
            this.apkFile = file;
        }

        @Override
        public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
            return (sc.d_2<pc.m_2>) (sc.d_2) new InstallApkClickJob(this.view, continuation, this.dialog, this.apkFile);
        }

        @Override
        public final Object z(Object scope, Object obj) {
            return ((InstallApkClickJob) (Object) g((kd.c0_2) scope, (sc.d_2) obj)).n(pc.m_2.a);
        }

        @Override
        public final Object n(Object obj) {
            qb.c_2.x(obj);
            View view = (MaterialButton) this.view;
            Context context = view.getContext();
            bd.k_2.e(context, "context");
            u_2 lifecycle = this.dialog.O;
            bd.k_2.e(lifecycle, "lifecycle");
            InstallResultHandler handler = new InstallResultHandler(this.dialog);
            ApkInstallUtils.installApk(context, lifecycle, this.apkFile, handler);
            return pc.m_2.a;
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
