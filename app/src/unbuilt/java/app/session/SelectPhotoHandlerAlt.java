/*
 * Receives the SelectImageContext from the photo picker and launches a SessionInitCoroutine
 * through CoroutineScopes with the SessionPage2 and that context, then returns once the launch
 * call returns.
 */
package app.session;

import app.localimage.SelectImageContext;
import scope.task.CoroutineScopes;

public final class SelectPhotoHandlerAlt extends bd.l_2 implements ad.l_2 {
    public final SessionPage2 page;

    public SelectPhotoHandlerAlt(SessionPage2 sessionPage) {
        super(1);
        this.page = sessionPage;
    }

    @Override
    public final Object m(Object obj) {
        SelectImageContext selectImageContext = (SelectImageContext) obj;
        bd.k_2.f(selectImageContext, "$this$selectPhoto");
        SessionPage2 sessionPage2 = this.page;
        CoroutineScopes.Companion.launch(sessionPage2, 0L, new SessionInitCoroutine(sessionPage2, selectImageContext, null), 7);
        return pc.m_2.a;
    }
}
