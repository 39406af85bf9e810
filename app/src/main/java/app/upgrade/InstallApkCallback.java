/*
 * Callback given the outcome of an APK install. A Result.Error calls
 * UpgradeDialog.showBrowserDownload on the dialog, any other result does nothing, and Unit is
 * always returned.
 */
package app.upgrade;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.result.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InstallApkCallback extends Lambda implements Function1 {

    public final UpgradeDialog this$0;

    public InstallApkCallback(UpgradeDialog dialog) {
        super(1);
        this.this$0 = dialog;
    }

    @Override
    public final Object invoke(Object obj) {

        Result result = (Result) obj;
        // A null result throws before the type check.
        Intrinsics.checkNotNullParameter(result, "$this$installApk");
        if (result instanceof Result.Error) {
            UpgradeDialog.showBrowserDownload(this.this$0);
        }
        return Unit.INSTANCE;
    }
}
