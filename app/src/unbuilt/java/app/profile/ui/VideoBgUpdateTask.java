package app.profile.ui;

import ad.Function1;
import pc.Unit;
import qb.CoroutineUtils;
import sc.Continuation;
import uc.DebugMetadata;
import uc.SuspendLambda;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

/**
 * Task that opens the "editVideoBg" route from the profile edit page.
 */
@DebugMetadata(c = "cn.jalvatra.android.features.profile.ProfileEditPage$updateInfo$1$2$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
public final class VideoBgUpdateTask extends SuspendLambda implements Function1 {
    public final ProfileEditPage page;

    public VideoBgUpdateTask(ProfileEditPage profileEditPage, Continuation<? super VideoBgUpdateTask> continuation) {
        super(1, (Continuation) continuation);
        this.page = profileEditPage;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return new VideoBgUpdateTask(page, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure, before any navigation happens.
        CoroutineUtils.throwOnFailure(obj);
        int i = ProfileEditPage.editFlag;
        page.getClass();
        NavigationHost.RequestClientCompanion.navigate(ModalRouter.getHost(), "editVideoBg", null, null, 14);
        return Unit.INSTANCE;
    }
}
