package app.session;

import app.localimage.SelectImageContext;
import scope.task.CoroutineScopes;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Same as SelectPhotoHandler but for SessionPage2. It launches SessionInitCoroutine with the
 * selection context on that page.
 */
public final class SelectPhotoHandlerAlt extends Lambda implements Function1 {
    public final SessionPage2 page;

    public SelectPhotoHandlerAlt(SessionPage2 sessionPage) {
        super(1);
        this.page = sessionPage;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectImageContext selectImageContext = (SelectImageContext) obj;
        Intrinsics.checkNotNullParameter(selectImageContext, "$this$selectPhoto");
        SessionPage2 sessionPage2 = this.page;
        CoroutineScopes.Companion.launch(sessionPage2, 0L, new SessionInitCoroutine(sessionPage2, selectImageContext, null), 7);
        return Unit.INSTANCE;
    }
}
