/*
 * Follows the same flow as PhotoPickerLauncher for a SessionPage2: running C() opens PhotoPicker
 * with a SelectPhotoHandlerAlt bound to this page.
 */
package app.session;

import app.localimage.PhotoPicker;

public final class PhotoPickerLauncherAlt extends bd.l_2 implements ad.a_2 {
    public final SessionPage2 page;

    public PhotoPickerLauncherAlt(SessionPage2 sessionPage) {
        super(0);
        this.page = sessionPage;
    }

    @Override
    public final Object C() {
        int code = SessionPage2.baseCode;
        PhotoPicker.pick(this.page.N0(), this.page.V(), new SelectPhotoHandlerAlt(this.page));
        return pc.m_2.a;
    }
}
