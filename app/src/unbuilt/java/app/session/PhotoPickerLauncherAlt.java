package app.session;

import app.localimage.PhotoPicker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PhotoPickerLauncherAlt extends Lambda implements Function0 {
    public final SessionPage2 page;

    public PhotoPickerLauncherAlt(SessionPage2 sessionPage) {
        super(0);
        this.page = sessionPage;
    }

    @Override
    public final Object invoke() {
        int code = SessionPage2.baseCode;
        // Uses SelectPhotoHandlerAlt, so picked photos go to SessionInitCoroutine rather than
        // ArgSessionCoroutine.
        PhotoPicker.pick(this.page.N0(), this.page.V(), new SelectPhotoHandlerAlt(this.page));
        return Unit.INSTANCE;
    }
}
