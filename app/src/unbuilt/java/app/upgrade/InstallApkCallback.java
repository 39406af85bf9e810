package app.upgrade;

import app.functions.Function1;
import pc.Unit;
import app.result.Result;
import app.runtime.Intrinsics;
import app.runtime.Lambda;

public final class InstallApkCallback extends Lambda implements Function1 {

    public final UpgradeDialog this$0;

    public InstallApkCallback(UpgradeDialog dialog) {
        super(1);
        this.this$0 = dialog;
    }

    @Override
    public final Object invoke(Object obj) {

        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(result, "$this$installApk");
        // Only an error result falls back to the browser download; other results do nothing here.
        if (result instanceof Result.Error) {
            UpgradeDialog.showBrowserDownload(this.this$0);
        }
        return Unit.INSTANCE;
    }
}
