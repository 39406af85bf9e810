/*
 * Shows an app upgrade prompt as a router dialog and takes it through download, install and a
 * browser fallback. Two lazies read the cached upgrade info once each. The first is a force flag:
 * when set, it hides close and cancel, blocks dismissal, and makes the close and cancel jobs exit
 * the app. The second is a download URL that defaults to empty. Confirm opens the landing page
 * when that URL is blank. Otherwise it calls ApkInstallUtils.downloadApk with three callbacks: one
 * shows a busy state, one falls back to browser download, one installs the downloaded file. Each
 * button tap is debounced the same way: clicks are blocked, a main-scope job is launched, and
 * clicks come back after 500 ms.
 */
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

import kotlin.Lazy;
import kotlin.LazyKt;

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
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.shape.ShapeAppearanceModel;
import androidx.fragment.app.FragmentHostCallback;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import com.blankj.utilcode.util.AppUtils;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleRegistry;
import kotlinx.coroutines.CoroutineScopeKt;

public final class UpgradeDialog extends BaseRouterDialog implements ViewLookup {

    public static final int DEFAULT_FLAG = 0;

    public final int layoutResId = 2131558508;
    public final int themeResId = 2131951650;
    /**
     * View lookups by id in this class go through this cache via findView.
     */
    public final ViewCache viewFinder = new ViewCache();

    /**
     * Computed on first access only, so later changes to HostManager.cachedUpgradeInfo do not
     * change this dialog's force mode. If no info is cached, the dialog is not forced.
     */
    public final Lazy forceUpgradeFlag = LazyKt.lazy(ForceUpgradeProvider.INSTANCE);

    /**
     * Also computed once. It gives the download URL, or an empty string when the info or its URL
     * is null; confirm treats that as blank and opens the landing page instead.
     */
    public final Lazy upgradeUrl = LazyKt.lazy(UpgradeUrlProvider.INSTANCE);

    public static final class ForceUpgradeProvider extends Lambda implements Function0 {
        public static final ForceUpgradeProvider INSTANCE = new ForceUpgradeProvider();

        public ForceUpgradeProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            UpgradeInfoResp upgradeInfoResp = HostManager.cachedUpgradeInfo;
            return upgradeInfoResp != null && upgradeInfoResp.isForce();
        }
    }

    public static final class UpgradeUrlProvider extends Lambda implements Function0 {
        public static final UpgradeUrlProvider INSTANCE = new UpgradeUrlProvider();

        public UpgradeUrlProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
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

    /**
     * Unboxes the lazy flag. It is called many times, but the cached info behind it is read only
     * once.
     */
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
        // Back is refused only in force mode while ApkInstallUtils.isDownloading is true. Forced
        // and downloading gives false; forced and idle gives true; not forced always gives true.
        return isForceUpgrade() ? !ApkInstallUtils.isDownloading : true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // In force mode both back-press cancel and outside-touch cancel are turned off, so the
        // user cannot dismiss the prompt.
        setCancelable(!isForceUpgrade());
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(!isForceUpgrade());
        }
        String string;
        String stringExpression;
        // Force mode uses the unspport_version title and any other case uses upgrade_alert. The
        // tips text is chosen the same way below.
        if (isForceUpgrade()) {
            string = getString(R.string.unspport_version);
            stringExpression = "getString(R.string.unspport_version)";
        } else {
            string = getString(R.string.upgrade_alert);
            stringExpression = "getString(R.string.upgrade_alert)";
        }
        Intrinsics.checkNotNullExpressionValue(string, stringExpression);
        String string2;
        if (isForceUpgrade()) {
            // The forced tip is a resource string followed directly by the app name.
            string2 = getString(2131886779) + getString(R.string.app_name);
        } else {
            string2 = getString(R.string.app_new_version_upgrade_tips);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.app_new_version_upgrade_tips)");
        }
        ((TextView) findView(this, com.mobile.auth.R.id.title)).setText(string);
        ((TextView) findView(this, R.id.tips)).setText(string2);
        // In force mode cancel and close are hidden and confirm is the only action left. Confirm
        // gets the same style-based shape that ShowDownloadingState applies.
        if (isForceUpgrade()) {
            ((MaterialButton) findView(this, R.id.cancel)).setEnabled(false);
            View findViewById = (MaterialButton) findView(this, R.id.cancel);
            Intrinsics.checkNotNullExpressionValue(findViewById, "cancel");
            // 8 is View.GONE, so the hidden button takes up no layout space.
            findViewById.setVisibility(8);
            ((MaterialButton) findView(this, R.id.confirm)).setShapeAppearanceModel(ShapeAppearanceModel.builder(requireContext(), 2131952156, 2131952156).build());
            View findViewById2 = (ImageView) findView(this, R.id.close);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "close");
            findViewById2.setVisibility(8);
        }
        // Listeners are attached even to views hidden above. A GONE view receives no taps, so in
        // force mode the close and cancel jobs are not reached through these views.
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
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Hands both the owner and the id to the shared ViewCache. Callers in this class
        // null-check each result before use.
        return viewFinder.findView(owner, viewId);
    }

    @Override
    public final Object getResultPayload() {
        // This dialog always reports false as its result payload.
        return Boolean.FALSE;
    }

    /**
     * Puts the dialog into its browser-download fallback. It is used both when a download fails
     * and when an install returns an error. The progress bar is hidden and set back to
     * determinate. The underlying Dialog is made cancelable even in force mode. Confirm is enabled
     * again with a fixed label.
     */
    public static final void showBrowserDownload(final UpgradeDialog upgradeDialog) {
        ProgressBar progressBar = (ProgressBar) upgradeDialog.findView(upgradeDialog, R.id.progress);
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
        ProgressBar progressBar2 = (ProgressBar) upgradeDialog.findView(upgradeDialog, R.id.progress);
        if (progressBar2 != null) {
            progressBar2.setIndeterminate(false);
        }
        Dialog dialog = upgradeDialog.getDialog();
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
            // Replacing confirm's listener means later taps no longer start a download or an
            // install.
            materialButton6.setOnClickListener(new ClickDebounceListener(materialButton6, materialButton6, upgradeDialog));
        }
    }

    /**
     * Opens the landing page from the cached info. A null or blank URL (whitespace-only counts as
     * blank) instead leads to a conditional warning log and a toast, with no browser launch.
     */
    public final void openUpgradeUrl() {
        UpgradeInfoResp upgradeInfoResp = HostManager.cachedUpgradeInfo;
        String landPageUrl = upgradeInfoResp != null ? upgradeInfoResp.getLandPageUrl() : null;
        if (landPageUrl == null || StringsKt.isBlank(landPageUrl)) {
            String simpleName = AppUiUtils.getFragmentSimpleName(this);
            if (com.google.gson.internal.g_2.e) {
                Log.w(simpleName, "upgrade land page url is empty exit".toString());
            }
            AppUiUtils.showToast$default(requireContext(), "配置错误", false, null, 0, 0, 30);
            return;
        }
        openUrlInBrowser(landPageUrl);
    }

    /**
     * Builds an ACTION_VIEW intent for the URL. It throws IllegalStateException if the fragment
     * has no host, before startActivity is tried.
     */
    public final void openUrlInBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        Object host = getHost();
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        // If no activity can handle the URI, startActivity throws ActivityNotFoundException, and
        // this method does not catch it.
        startActivity(intent);
    }

    /**
     * Debounced handler for the close icon. It blocks clicks, runs CloseClickJob on the main
     * thread, and makes the icon clickable again after 500 ms.
     */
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
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseClickJob(this.targetView, null, this.dialog));
            this.clickedView.postDelayed(new ReEnableClickRunnable(this.clickedView), 500L);
        }

        public static final class CloseClickJob extends SuspendLambda implements Function2<Object, Object, Object> {
            public final View view;
            public final UpgradeDialog dialog;

            public CloseClickJob(View view, Continuation continuation, UpgradeDialog dialog) {
                super(2, continuation);
                this.view = view;
                this.dialog = dialog;
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new CloseClickJob(this.view, continuation, this.dialog);
            }

            @Override
            public final Object invoke(Object scope, Object obj) {
                // Builds a new job through create and runs its body at once. The body never
                // suspends, so this returns Unit.
                return ((CloseClickJob) (Object) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                ImageView imageView = (ImageView) this.view;
                int i = UpgradeDialog.DEFAULT_FLAG;
                UpgradeDialog upgradeDialog = this.dialog;
                // If not forced, the dialog is dismissed through the router with false. In force
                // mode the tap quits the whole app through AppUtils.exitApp.
                if (!upgradeDialog.isForceUpgrade()) {
                    upgradeDialog.getRouter().dismissWithResult(upgradeDialog, Boolean.FALSE);
                } else {
                    AppUtils.exitApp();
                }
                return Unit.INSTANCE;
            }
        }

        /**
         * Posted with a 500 ms delay, so the icon stays unclickable for that long even when the
         * job finishes at once.
         */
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

    /**
     * Uses the same debounce and outcome as the close icon, on the cancel button: dismiss with
     * false when not forced, exit the app when forced.
     */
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
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelClickJob(this.targetView, null, this.dialog));
            this.clickedView.postDelayed(new CancelReEnableRunnable(this.clickedView), 500L);
        }

        public static final class CancelClickJob extends SuspendLambda implements Function2<Object, Object, Object> {
            public final View view;
            public final UpgradeDialog dialog;

            public CancelClickJob(View view, Continuation continuation, UpgradeDialog dialog) {
                super(2, continuation);
                this.view = view;
                this.dialog = dialog;
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new CancelClickJob(this.view, continuation, this.dialog);
            }

            @Override
            public final Object invoke(Object scope, Object obj) {
                return ((CancelClickJob) (Object) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                MaterialButton materialButton = (MaterialButton) this.view;
                int i = UpgradeDialog.DEFAULT_FLAG;
                UpgradeDialog upgradeDialog = this.dialog;
                if (!upgradeDialog.isForceUpgrade()) {
                    upgradeDialog.getRouter().dismissWithResult(upgradeDialog, Boolean.FALSE);
                } else {
                    AppUtils.exitApp();
                }
                return Unit.INSTANCE;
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

    /**
     * Handles the first confirm tap, which either starts the download or opens the landing page.
     * showBrowserDownload or ApkDownloadedHandler later replaces this listener on confirm.
     */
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
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstallClickJob(this.targetView, null, this.dialog));
            this.clickedView.postDelayed(new InstallReEnableRunnable(this.clickedView), 500L);
        }

        public static final class InstallClickJob extends SuspendLambda implements Function2<Object, Object, Object> {
            public final View view;
            public final UpgradeDialog dialog;

            public InstallClickJob(View view, Continuation continuation, UpgradeDialog dialog) {
                super(2, continuation);
                this.view = view;
                this.dialog = dialog;
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new InstallClickJob(this.view, continuation, this.dialog);
            }

            @Override
            public final Object invoke(Object scope, Object obj) {
                return ((InstallClickJob) (Object) create((CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                MaterialButton materialButton = (MaterialButton) this.view;
                UpgradeDialog upgradeDialog = this.dialog;
                // Without a download url fall back to the landing page in the browser
                if (StringsKt.isBlank((String) upgradeDialog.upgradeUrl.getValue())) {
                    upgradeDialog.openUpgradeUrl();
                } else {
                    // The handler bundles three callbacks. The first puts the dialog into its
                    // downloading state, the second falls back to browser download, and the third
                    // receives the downloaded File and goes on to install it. upgradeUrl is read
                    // again here, but the lazy returns the same string.
                    ApkInstallUtils.downloadApk(materialButton.getContext(), (String) upgradeDialog.upgradeUrl.getValue(), new ApkInstallUtils.DownloadHandler(new ShowDownloadingState(upgradeDialog, materialButton), new ResetToBrowserDownloadAction(upgradeDialog), new ApkDownloadedHandler(upgradeDialog, materialButton)));
                }
                return Unit.INSTANCE;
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

    /**
     * Switches the dialog into a busy state. The Dialog becomes non-cancelable and cancel is
     * disabled and set to GONE. Confirm is disabled so it cannot start a second download, then
     * reshaped and given a resource label. The progress bar is shown as indeterminate.
     */
    public static final class ShowDownloadingState extends Lambda implements Function0 {
        public final UpgradeDialog dialog;
        public final MaterialButton button;

        public ShowDownloadingState(UpgradeDialog dialog, MaterialButton materialButton) {
            super(0);
            this.dialog = dialog;
            this.button = materialButton;
        }

        @Override
        public final Object invoke() {
            Context context = this.button.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            int i = UpgradeDialog.DEFAULT_FLAG;
            UpgradeDialog upgradeDialog = this.dialog;
            Dialog dialog = upgradeDialog.getDialog();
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
                materialButton4.setShapeAppearanceModel(ShapeAppearanceModel.builder(context, 2131952156, 2131952156).build());
            }
            ProgressBar progressBar = (ProgressBar) upgradeDialog.findView(upgradeDialog, R.id.progress);
            if (progressBar != null) {
                // Indeterminate because this callback takes no arguments, so no progress figures
                // reach it.
                progressBar.setIndeterminate(true);
            }
            ProgressBar progressBar2 = (ProgressBar) upgradeDialog.findView(upgradeDialog, R.id.progress);
            if (progressBar2 != null) {
                // 0 is View.VISIBLE. The bar stays shown until showBrowserDownload or
                // ApkDownloadedHandler hides it again.
                progressBar2.setVisibility(0);
            }
            MaterialButton materialButton5 = (MaterialButton) upgradeDialog.findView(upgradeDialog, R.id.confirm);
            if (materialButton5 != null) {
                materialButton5.setText(upgradeDialog.getString(2131886421));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Takes no arguments and only passes this dialog to showBrowserDownload.
     */
    public static final class ResetToBrowserDownloadAction extends Lambda implements Function0 {
        public final UpgradeDialog dialog;

        public ResetToBrowserDownloadAction(UpgradeDialog dialog) {
            super(0);
            this.dialog = dialog;
        }

        @Override
        public final Object invoke() {
            UpgradeDialog.showBrowserDownload(this.dialog);
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives the downloaded APK file and undoes the busy state. Confirm is rewired to an
     * InstallApkClickListener that holds this file, so later taps install the same file without
     * downloading again.
     */
    public static final class ApkDownloadedHandler extends Lambda implements Function1 {
        public final UpgradeDialog dialog;
        public final MaterialButton button;

        public ApkDownloadedHandler(UpgradeDialog dialog, MaterialButton materialButton) {
            super(1);
            this.dialog = dialog;
            this.button = materialButton;
        }

        @Override
        public final Object invoke(Object obj) {
            File file = (File) obj;
            // The file must not be null; a null argument throws before any view is touched.
            Intrinsics.checkNotNullParameter(file, "$this$$receiver");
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
            Dialog dialog = upgradeDialog.getDialog();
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
            if ((materialButton4.getVisibility() == 0) && upgradeDialog.isAdded()) {
                // The check uses the button captured when the download started (0 is VISIBLE), and
                // isAdded guards the context and lifecycle taken from the fragment. If either
                // check fails, the rewired confirm button still offers the install.
                Context context = materialButton4.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                LifecycleRegistry lifecycle = (LifecycleRegistry) upgradeDialog.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                ApkInstallUtils.installApk(context, lifecycle, file, new InstallApkCallback(upgradeDialog));
            }
            return Unit.INSTANCE;
        }
    }
}
