package app.upgrade;

import app.result.Result;

public final class InstallResultHandler extends bd.l_2 implements ad.l_2 {
    public final UpgradeDialog dialog;

    public InstallResultHandler(UpgradeDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object m(Object obj) {
        Result result = (Result) obj;
        bd.k_2.f(result, "$this$installApk");
        // A failed install falls back to the browser download
        if (result instanceof Result.Failure) {
            UpgradeDialog.showBrowserDownload(dialog);
        }
        return pc.m_2.a;
    }
}
