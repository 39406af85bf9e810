/*
 * Shows a fixed resource toast and clears UploadVoicePage's loading flag, whatever Boolean the
 * callback receives.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import location.AppUtilsKt;

public final class ClearLoadingOnErrorCallback extends Lambda implements Function1 {
    public final UploadVoicePage this$0;

    public ClearLoadingOnErrorCallback(UploadVoicePage uploadVoicePage) {
        super(1);
        this.this$0 = uploadVoicePage;
    }

    @Override // ad.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        AppUtilsKt.showResToast(2131886673);
        // Setting loading back to false undoes what SetLoadingTrueLambda set, so the page no
        // longer counts as busy.
        this.this$0.loading = false;
        return Unit.INSTANCE;
    }
}
