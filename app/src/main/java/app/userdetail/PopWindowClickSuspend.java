/*
 * One-shot suspend body that opens the report page through the modal router. It passes the message
 * it was created with and the id of the user shown on the user page.
 */
package app.userdetail;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.detail.UserPage$onPopWindowClick$2", f = "UserPage.kt", l = {}, m = "invokeSuspend")
public final class PopWindowClickSuspend extends SuspendLambda implements Function1<Object, Object> {
    public final UserDetailFragment userPage;
    public final String message;

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance with the same page and message, and runs it at once.
        return new PopWindowClickSuspend(userPage, message, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        UserDetailFragment fragment = userPage;
        // getClass() is called only so that a null page throws before use.
        fragment.getClass();
        NavigationHost instance = ModalRouter.getInstance();
        // The id is read from the page's user info when the body runs, not when it was created.
        long userId = fragment.getUserInfo().getUserId();
        ReportUserFragment.Launcher.open(instance, message, userId);
        return Unit.INSTANCE;
    }

    public PopWindowClickSuspend(UserDetailFragment userDetailFragment, String str, Continuation<? super PopWindowClickSuspend> continuation) {
        super(1, (Continuation) continuation);
        this.userPage = userDetailFragment;
        this.message = str;
    }
}
