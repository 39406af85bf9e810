/*
 * Zero-argument action that opens PhotoPicker for a SessionPage and hands it a SelectPhotoHandler
 * bound to the same page, which receives the selection.
 */
package app.session;

import app.localimage.PhotoPicker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PhotoPickerLauncher extends Lambda implements Function0 {
    public final SessionPage page;

    public PhotoPickerLauncher(SessionPage sessionPage) {
        super(0);
        this.page = sessionPage;
    }

    @Override
    public final Object invoke() {
        int i = SessionPage.ZERO;
        // The same page instance is held by this launcher and shared with the handler it creates.
        PhotoPicker.pick(this.page.N0(), this.page.V(), new SelectPhotoHandler(this.page));
        return Unit.INSTANCE;
    }
}
