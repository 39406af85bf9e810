package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the microphone permission is refused on {@link UploadVoicePage}: recording stays
 * off, so the recorder view's start, stop and finish handlers do nothing.
 */
public final class MicPermissionDeniedAction extends Lambda<Unit> implements Function0<Unit> {
    public final UploadVoicePage page;

    public MicPermissionDeniedAction(UploadVoicePage page) {
        super(0);
        this.page = page;
    }

    @Override
    public final Unit invoke() {
        this.page.isRecording = false;
        return Unit.INSTANCE;
    }
}
