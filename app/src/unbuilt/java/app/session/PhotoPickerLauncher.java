package app.session;

import app.localimage.PhotoPicker;

public final class PhotoPickerLauncher extends bd.l_2 implements ad.a_2 {
    public final SessionPage page;

    public PhotoPickerLauncher(SessionPage sessionPage) {
        super(0);
        this.page = sessionPage;
    }

    @Override
    public final Object C() {
        int i = SessionPage.ZERO;
        // Each launch creates a new SelectPhotoHandler bound to the same page, so results go back
        // there.
        PhotoPicker.pick(this.page.N0(), this.page.V(), new SelectPhotoHandler(this.page));
        return pc.m_2.a;
    }
}
