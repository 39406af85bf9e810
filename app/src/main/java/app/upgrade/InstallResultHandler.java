/*
 * Receives the result of an APK install. Only a Result.Error makes any change, switching the
 * upgrade dialog to its browser-download fallback; any other result leaves the dialog as it is,
 * and Unit is always returned.
 */
package app.upgrade;

import app.result.Result;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class InstallResultHandler extends Lambda implements Function1 {
    public final UpgradeDialog dialog;

    public InstallResultHandler(UpgradeDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(result, "$this$installApk");
        // A failed install falls back to the browser download
        if (result instanceof Result.Error) {
            UpgradeDialog.showBrowserDownload(dialog);
        }
        return Unit.INSTANCE;
    }
}
