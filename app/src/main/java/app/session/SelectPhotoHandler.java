/*
 * Receives the SelectImageContext from PhotoPicker and launches an ArgSessionCoroutine through
 * CoroutineScopes with the SessionPage and that context.
 */
package app.session;

import app.localimage.SelectImageContext;
import scope.task.CoroutineScopes;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SelectPhotoHandler extends Lambda implements Function1 {
    public final SessionPage page;

    public SelectPhotoHandler(SessionPage sessionPage) {
        super(1);
        this.page = sessionPage;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectImageContext selectImageContext = (SelectImageContext) obj;
        // A null selection context throws here, before any coroutine is launched.
        Intrinsics.checkNotNullParameter(selectImageContext, "$this$selectPhoto");
        SessionPage sessionPage = this.page;
        CoroutineScopes.Companion.launch(sessionPage, 0L, new ArgSessionCoroutine(sessionPage, selectImageContext, null), 7);
        return Unit.INSTANCE;
    }
}
