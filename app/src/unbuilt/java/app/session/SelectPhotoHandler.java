package app.session;

import app.localimage.SelectImageContext;
import scope.task.CoroutineScopes;

/**
 * Takes the photo-selection context and hands it, with the page, to a new ArgSessionCoroutine
 * launched on that page.
 */
public final class SelectPhotoHandler extends bd.l_2 implements ad.l_2 {
    public final SessionPage page;

    public SelectPhotoHandler(SessionPage sessionPage) {
        super(1);
        this.page = sessionPage;
    }

    @Override
    public final Object m(Object obj) {
        // A non-SelectImageContext argument fails this cast.
        SelectImageContext selectImageContext = (SelectImageContext) obj;
        bd.k_2.f(selectImageContext, "$this$selectPhoto");
        SessionPage sessionPage = this.page;
        CoroutineScopes.Companion.launch(sessionPage, 0L, new ArgSessionCoroutine(sessionPage, selectImageContext, null), 7);
        return pc.m_2.a;
    }
}
