/*
 * No-argument callback that marks UploadVoicePage as loading; ClearLoadingOnErrorCallback later
 * sets the same flag back to false.
 */
package app.assistant;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetLoadingTrueLambda extends Lambda implements Function0 {
    public final UploadVoicePage this$0;

    public SetLoadingTrueLambda(UploadVoicePage uploadVoicePage) {
        super(0);
        this.this$0 = uploadVoicePage;
    }

    @Override // ad.Function0
    public final Object invoke() {
        this.this$0.loading = true;
        return Unit.INSTANCE;
    }
}
