/*
 * A one-argument suspend block that, when run, asks the navigation host to open the route named
 * editVideoBg for the profile edit page, returning Unit without suspending.
 */
package app.profile.ui;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.ProfileEditPage$updateInfo$1$2$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
public final class VideoBgUpdateTask extends SuspendLambda implements Function1<Object, Object> {
    public final ProfileEditPage page;

    public VideoBgUpdateTask(ProfileEditPage profileEditPage, Continuation<? super VideoBgUpdateTask> continuation) {
        super(1, (Continuation) continuation);
        this.page = profileEditPage;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // Each call builds a new task bound to the given continuation and runs it at once, so the
        // same object can be invoked again.
        return new VideoBgUpdateTask(page, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if resumed with a failure, so the route is only opened on a normal start.
        ResultKt.throwOnFailure(obj);
        int i = ProfileEditPage.editFlag;
        page.getClass();
        // The route gets no arguments or callback, so nothing is returned to this page from here.
        NavigationHost.RequestClientCompanion.navigate(ModalRouter.getHost(), "editVideoBg", null, null, 14);
        return Unit.INSTANCE;
    }
}
