package app.assistant;

import ad.Function1;
import bd.Lambda;
import pc.Unit;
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
        this.this$0.loading = false;
        return Unit.INSTANCE;
    }
}
