package app.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.x;
import androidx.lifecycle.u_2;

import app.config.HostManager;
import app.permission.AppUiUtils;
import app.route.ApkInstallUtils;
import app.ui.base.BaseRouterDialog;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import cn.jalvatra.android.R;
import cn.jalvatra.android.config.UpgradeInfoResp;

import com.google.android.material.button.MaterialButton;

import java.io.File;

public final class UpgradeDialog extends BaseRouterDialog implements ViewLookup {

    public static final int DEFAULT_FLAG = 0;

    public final int layoutResId = 2131558508;
    public final int themeResId = 2131951650;
    public final ViewCache viewFinder = new ViewCache();

    public final pc.i_2 forceUpgradeFlag = new pc.i_2<>(ForceUpgradeProvider.INSTANCE);

    public final pc.i_2 upgradeUrl = new pc.i_2<>(UpgradeUrlProvider.INSTANCE);

    public static final class ForceUpgradeProvider extends bd.l_2 implements ad.a_2 {
        public static final ForceUpgradeProvider INSTANCE = new ForceUpgradeProvider();

        public ForceUpgradeProvider() {
            super(0);
        }

        @Override
        public final Object C() {
            UpgradeInfoResp upgradeInfoResp = HostManager.cachedUpgradeInfo;
            return upgradeInfoResp != null && upgradeInfoResp.isForce();
        }
    }

    public static final class UpgradeUrlProvider extends bd.l_2 implements ad.a_2 {
        public static final UpgradeUrlProvider INSTANCE = new UpgradeUrlProvider();

        public UpgradeUrlProvider() {
            super(0);
        }

        @Override
        public final Object C() {
            UpgradeInfoResp upgradeInfoResp = HostManager.cachedUpgradeInfo;
            if (upgradeInfoResp != null) {
                String downloadUrl = upgradeInfoResp.getDownloadUrl();
                if (downloadUrl != null) {
                    return downloadUrl;
                }
            }
            return "";
        }
    }

    public final boolean isForceUpgrade() {
        return (Boolean) forceUpgradeFlag.getValue();
    }

    @Override
    public final int getLayoutResId() {
        return layoutResId;
    }

    @Override
    public final int getThemeResId() {
        return themeResId;
    }

    @Override
    public final boolean canGoBack() {
        return isForceUpgrade() ? !ApkInstallUtils.isDownloading : true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        bd.k_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        M0(!isForceUpgrade());
        Dialog dialog = q0;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(!isForceUpgrade());
        }
        String string;
        String stringExpression;
        if (isForceUpgrade()) {
            string = a0(R.string.unspport_version);
            stringExpression = "getString(R.string.unspport_version)";
        } else {
            string = a0(R.string.upgrade_alert);
            stringExpression = "getString(R.string.upgrade_alert)";
        }
        bd.k_2.e(string, stringExpression);
        String string2;
        if (isForceUpgrade()) {
            string2 = a0(2131886779) + a0(R.string.app_name);
        } else {
            string2 = a0(R.string.app_new_version_upgrade_tips);
            bd.k_2.e(string2, "getString(R.string.app_new_version_upgrade_tips)");
        }
        ((TextView) findView(this, com.mobile.auth.R.id.title)).setText(string);
        ((TextView) findView(this, R.id.tips)).setText(string2);
        if (isForceUpgrade()) {
            ((MaterialButton) findView(this, R.id.cancel)).setEnabled(false);
            View findViewById = (MaterialButton) findView(this, R.id.cancel);
            bd.k_2.e(findViewById, "cancel");
            findViewById.setVisibility(8);
            ((MaterialButton) findView(this, R.id.confirm)).setShapeAppearanceModel(new y9.m_2(y9.m_2.a(V(), 2131952156, 2131952156)));
            View findViewById2 = (ImageView) findView(this, R.id.close);
            bd.k_2.e(findViewById2, "close");
            findViewById2.setVisibility(8);
        }
        ImageView imageView = (ImageView) findView(this, R.id.close);
        if (imageView != null) {
            imageView.setOnClickListener(new CloseClickListener(imageView, imageView, this));
        }
        MaterialButton materialButton = (MaterialButton) findView(this, R.id.cancel);
        if (materialButton != null) {
            materialButton.setOnClickListener(new CancelClickListener(materialButton, materialButton, this));
        }
        MaterialButton materialButton2 = (MaterialButton) findView(this, R.id.confirm);
        if (materialButton2 != null) {
            materialButton2.setOnClickListener(new InstallClickListener(materialButton2, materialButton2, this));
        }
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int viewId) {
        bd.k_2.f(owner, "owner");
        return viewFinder.findView(owner, viewId);
    }

    @Override
    public final Object getResultPayload() {
        return Boolean.FALSE;
    }

    public static final void showBrowserDownload(final UpgradeDialog upgradeDialog) {
        ProgressBar progressBar = (ProgressBar) upgradeDialog.findView(upgradeDialog, R.id.progress);
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
        ProgressBar progressBar2 = (ProgressBar) upgradeDialog.findView(upgradeDialog, R.id.progress);
        if (progressBar2 != null) {
            progressBar2.setIndeterminate(false);
        }
        Dialog dialog = upgradeDialog.q0;
        if (dialog != null) {
            dialog.setCancelable(true);
        }
        MaterialButton materialButton4 = (MaterialButton) upgradeDialog.findView(upgradeDialog, R.id.confirm);
        if (materialButton4 != null) {
            materialButton4.setEnabled(true);
        }
        MaterialButton materialButton5 = (MaterialButton) upgradeDialog.findView(upgradeDialog, R.id.confirm);
        if (materialButton5 != null) {
            materialButton5.setText("跳转到浏览器下载");
        }
        MaterialButton materialButton6 = (MaterialButton) upgradeDialog.findView(upgradeDialog, R.id.confirm);
        if (materialButton6 != null) {
            materialButton6.setOnClickListener(new ClickDebounceListener(materialButton6, materialButton6, upgradeDialog));
        }
    }

    public final void openUpgradeUrl() {
        UpgradeInfoResp upgradeInfoResp = HostManager.cachedUpgradeInfo;
        String landPageUrl = upgradeInfoResp != null ? upgradeInfoResp.getLandPageUrl() : null;
        if (landPageUrl == null || id.m_2.D(landPageUrl)) {
            String simpleName = AppUiUtils.getFragmentSimpleName(this);
            if (com.google.gson.internal.g_2.e) {
                Log.w(simpleName, "upgrade land page url is empty exit".toString());
            }
            AppUiUtils.showToast$default(V(), "配置错误", false, null, 0, 0, 30);
            return;
        }
        openUrlInBrowser(landPageUrl);
    }

    public final void openUrlInBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        x host = this.t;
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        b0.a_2.a_3.b(host.c, intent, null);
    }

    public static final class CloseClickListener implements View.OnClickListener {
        public final View clickedView;
        public final View targetView;
        public final UpgradeDialog dialog;

        public CloseClickListener(ImageView view, ImageView targetView, UpgradeDialog dialog) {
            this.clickedView = view;
            this.targetView = targetView;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            this.clickedView.setClickable(false);
            bb.a_2.j(qb.c_2.b(), null, new CloseClickJob(this.targetView, null, this.dialog), 3);
            this.clickedView.postDelayed(new ReEnableClickRunnable(this.clickedView), 500L);
        }

        public static final class CloseClickJob extends uc.i_2 implements ad.p_2 {
            public final View view;
            public final UpgradeDialog dialog;

            public CloseClickJob(View view, sc.d_2 continuation, UpgradeDialog dialog) {
                super(2, continuation);
                this.view = view;
                this.dialog = dialog;
            }

            @Override
            public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
                return (sc.d_2<pc.m_2>) (sc.d_2) new CloseClickJob(this.view, continuation, this.dialog);
            }

            @Override
            public final Object z(Object scope, Object obj) {
                return ((CloseClickJob) (Object) g((kd.c0_2) scope, (sc.d_2) obj)).n(pc.m_2.a);
            }

            @Override
            public final Object n(Object obj) {
                qb.c_2.x(obj);
                ImageView imageView = (ImageView) this.view;
                int i = UpgradeDialog.DEFAULT_FLAG;
                UpgradeDialog upgradeDialog = this.dialog;
                if (!upgradeDialog.isForceUpgrade()) {
                    upgradeDialog.getRouter().dismissWithResult(upgradeDialog, Boolean.FALSE);
                } else {
                    com.blankj.utilcode.util.b_2.a();
                }
                return pc.m_2.a;
            }
        }

        public static final class ReEnableClickRunnable implements Runnable {
            public final View view;

            public ReEnableClickRunnable(View view) {
                this.view = view;
            }

            @Override
            public final void run() {
                this.view.setClickable(true);
            }
        }
    }

    public static final class CancelClickListener implements View.OnClickListener {
        public final View clickedView;
        public final View targetView;
        public final UpgradeDialog dialog;

        public CancelClickListener(MaterialButton view, MaterialButton targetView, UpgradeDialog dialog) {
            this.clickedView = view;
            this.targetView = targetView;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            this.clickedView.setClickable(false);
            bb.a_2.j(qb.c_2.b(), null, new CancelClickJob(this.targetView, null, this.dialog), 3);
            this.clickedView.postDelayed(new CancelReEnableRunnable(this.clickedView), 500L);
        }

        public static final class CancelClickJob extends uc.i_2 implements ad.p_2 {
            public final View view;
            public final UpgradeDialog dialog;

            public CancelClickJob(View view, sc.d_2 continuation, UpgradeDialog dialog) {
                super(2, continuation);
                this.view = view;
                this.dialog = dialog;
            }

            @Override
            public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
                return (sc.d_2<pc.m_2>) (sc.d_2) new CancelClickJob(this.view, continuation, this.dialog);
            }

            @Override
            public final Object z(Object scope, Object obj) {
                return ((CancelClickJob) (Object) g((kd.c0_2) scope, (sc.d_2) obj)).n(pc.m_2.a);
            }

            @Override
            public final Object n(Object obj) {
                qb.c_2.x(obj);
                MaterialButton materialButton = (MaterialButton) this.view;
                int i = UpgradeDialog.DEFAULT_FLAG;
                UpgradeDialog upgradeDialog = this.dialog;
                if (!upgradeDialog.isForceUpgrade()) {
                    upgradeDialog.getRouter().dismissWithResult(upgradeDialog, Boolean.FALSE);
                } else {
                    com.blankj.utilcode.util.b_2.a();
                }
                return pc.m_2.a;
            }
        }

        public static final class CancelReEnableRunnable implements Runnable {
            public final View view;

            public CancelReEnableRunnable(View view) {
                this.view = view;
            }

            @Override
            public final void run() {
                this.view.setClickable(true);
            }
        }
    }

    public static final class InstallClickListener implements View.OnClickListener {
        public final View clickedView;
        public final View targetView;
        public final UpgradeDialog dialog;

        public InstallClickListener(MaterialButton view, MaterialButton targetView, UpgradeDialog dialog) {
            this.clickedView = view;
            this.targetView = targetView;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            this.clickedView.setClickable(false);
            bb.a_2.j(qb.c_2.b(), null, new InstallClickJob(this.targetView, null, this.dialog), 3);
            this.clickedView.postDelayed(new InstallReEnableRunnable(this.clickedView), 500L);
        }

        public static final class InstallClickJob extends uc.i_2 implements ad.p_2 {
            public final View view;
            public final UpgradeDialog dialog;

            public InstallClickJob(View view, sc.d_2 continuation, UpgradeDialog dialog) {
                super(2, continuation);
                this.view = view;
                this.dialog = dialog;
            }

            @Override
            public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
                return (sc.d_2<pc.m_2>) (sc.d_2) new InstallClickJob(this.view, continuation, this.dialog);
            }

            @Override
            public final Object z(Object scope, Object obj) {
                return ((InstallClickJob) (Object) g((kd.c0_2) scope, (sc.d_2) obj)).n(pc.m_2.a);
            }

            @Override
            public final Object n(Object obj) {
                qb.c_2.x(obj);
                MaterialButton materialButton = (MaterialButton) this.view;
                UpgradeDialog upgradeDialog = this.dialog;
                // Without a download url fall back to the landing page in the browser
                if (id.m_2.D((String) upgradeDialog.upgradeUrl.getValue())) {
                    upgradeDialog.openUpgradeUrl();
                } else {
                    ApkInstallUtils.downloadApk(materialButton.getContext(), (String) upgradeDialog.upgradeUrl.getValue(), new ApkInstallUtils.DownloadHandler(new ShowDownloadingState(upgradeDialog, materialButton), new ResetToBrowserDownloadAction(upgradeDialog), new ApkDownloadedHandler(upgradeDialog, materialButton)));
                }
                return pc.m_2.a;
            }
        }

        public static final class InstallReEnableRunnable implements Runnable {
            public final View view;

            public InstallReEnableRunnable(View view) {
                this.view = view;
            }

            @Override
            public final void run() {
                this.view.setClickable(true);
            }
        }
    }

    public static final class ShowDownloadingState extends bd.l_2 implements ad.a_2 {
        public final UpgradeDialog dialog;
        public final MaterialButton button;

        public ShowDownloadingState(UpgradeDialog dialog, MaterialButton materialButton) {
            super(0);
            this.dialog = dialog;
            this.button = materialButton;
        }

        @Override
        public final Object C() {
            Context context = this.button.getContext();
            bd.k_2.e(context, "context");
            int i = UpgradeDialog.DEFAULT_FLAG;
            UpgradeDialog upgradeDialog = this.dialog;
            Dialog dialog = upgradeDialog.q0;
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            MaterialButton materialButton = (MaterialButton) upgradeDialog.findView(upgradeDialog, R.id.cancel);
            if (materialButton != null) {
                materialButton.setEnabled(false);
            }
            MaterialButton materialButton2 = (MaterialButton) upgradeDialog.findView(upgradeDialog, R.id.cancel);
            if (materialButton2 != null) {
                materialButton2.setVisibility(8);
            }
            MaterialButton materialButton3 = (MaterialButton) upgradeDialog.findView(upgradeDialog, R.id.confirm);
            if (materialButton3 != null) {
                materialButton3.setEnabled(false);
            }
            MaterialButton materialButton4 = (MaterialButton) upgradeDialog.findView(upgradeDialog, R.id.confirm);
            if (materialButton4 != null) {
                materialButton4.setShapeAppearanceModel(y9.m_2.a(context, 2131952156, 2131952156).a());
            }
            ProgressBar progressBar = (ProgressBar) upgradeDialog.findView(upgradeDialog, R.id.progress);
            if (progressBar != null) {
                progressBar.setIndeterminate(true);
            }
            ProgressBar progressBar2 = (ProgressBar) upgradeDialog.findView(upgradeDialog, R.id.progress);
            if (progressBar2 != null) {
                progressBar2.setVisibility(0);
            }
            MaterialButton materialButton5 = (MaterialButton) upgradeDialog.findView(upgradeDialog, R.id.confirm);
            if (materialButton5 != null) {
                materialButton5.setText(upgradeDialog.a0(2131886421));
            }
            return pc.m_2.a;
        }
    }

    public static final class ResetToBrowserDownloadAction extends bd.l_2 implements ad.a_2 {
        public final UpgradeDialog dialog;

        public ResetToBrowserDownloadAction(UpgradeDialog dialog) {
            super(0);
            this.dialog = dialog;
        }

        @Override
        public final Object C() {
            UpgradeDialog.showBrowserDownload(this.dialog);
            return pc.m_2.a;
        }
    }

    public static final class ApkDownloadedHandler extends bd.l_2 implements ad.l_2 {
        public final UpgradeDialog dialog;
        public final MaterialButton button;

        public ApkDownloadedHandler(UpgradeDialog dialog, MaterialButton materialButton) {
            super(1);
            this.dialog = dialog;
            this.button = materialButton;
        }

        @Override
        public final Object m(Object obj) {
            File file = (File) obj;
            bd.k_2.f(file, "$this$$receiver");
            int i = UpgradeDialog.DEFAULT_FLAG;
            UpgradeDialog upgradeDialog = this.dialog;
            ProgressBar progressBar = (ProgressBar) upgradeDialog.findView(upgradeDialog, R.id.progress);
            if (progressBar != null) {
                progressBar.setVisibility(8);
            }
            ProgressBar progressBar2 = (ProgressBar) upgradeDialog.findView(upgradeDialog, R.id.progress);
            if (progressBar2 != null) {
                progressBar2.setIndeterminate(false);
            }
            Dialog dialog = upgradeDialog.q0;
            if (dialog != null) {
                dialog.setCancelable(true);
            }
            MaterialButton materialButton = (MaterialButton) upgradeDialog.findView(upgradeDialog, R.id.confirm);
            if (materialButton != null) {
                materialButton.setEnabled(true);
            }
            MaterialButton materialButton2 = (MaterialButton) upgradeDialog.findView(upgradeDialog, R.id.confirm);
            if (materialButton2 != null) {
                materialButton2.setText("立即安装");
            }
            MaterialButton materialButton3 = (MaterialButton) upgradeDialog.findView(upgradeDialog, R.id.confirm);
            if (materialButton3 != null) {
                materialButton3.setOnClickListener(new InstallApkClickListener(materialButton3, materialButton3, upgradeDialog, file));
            }
            MaterialButton materialButton4 = this.button;
            // Start installing right away while the dialog is still shown
            if ((materialButton4.getVisibility() == 0) && upgradeDialog.i0()) {
                Context context = materialButton4.getContext();
                bd.k_2.e(context, "context");
                u_2 lifecycle = upgradeDialog.O;
                bd.k_2.e(lifecycle, "lifecycle");
                ApkInstallUtils.installApk(context, lifecycle, file, new InstallApkCallback(upgradeDialog));
            }
            return pc.m_2.a;
        }
    }
}
