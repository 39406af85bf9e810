package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the microphone permission is granted on {@link UploadVoicePage}: from then on the
 * recorder view may start recording (its start handler refuses while isRecording is false).
 */
public final class MicPermissionGrantedAction extends Lambda<Unit> implements Function0<Unit> {
    public final UploadVoicePage page;

    public MicPermissionGrantedAction(UploadVoicePage page) {
        super(0);
        this.page = page;
    }

    @Override
    public final Unit invoke() {
        this.page.isRecording = true;
        return Unit.INSTANCE;
    }
}
