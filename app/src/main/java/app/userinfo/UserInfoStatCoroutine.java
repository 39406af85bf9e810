/*
 * A one-argument suspend lambda that starts a chat with the profile page's user through the
 * ChatRepo singleton. invoke builds a fresh instance around the continuation and runs
 * invokeSuspend at once. That first rethrows a failed Result, then passes the page's UserInfo uid
 * to startChat and returns Unit without suspending.
 */
package app.userinfo;

import app.chat2.ChatRepo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.detail.UserInfoPage$initBottomBar$3$1", f = "UserInfoPage.kt", l = {}, m = "invokeSuspend")
public final class UserInfoStatCoroutine extends SuspendLambda implements Function1<Object, Object> {

    public final UserProfileFragment page;

    @Override
    public final Object invoke(final Object obj) {
        final Continuation continuation = (Continuation) obj;
        // Each call gets its own instance, so continuations from separate runs are never shared.
        return new UserInfoStatCoroutine(page, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        ResultKt.throwOnFailure(obj);
        final ChatRepo chatRepo = ChatRepo.INSTANCE;
        final int defaultIndex = UserProfileFragment.DEFAULT_INDEX;
        // The uid is read when the lambda runs, not when it is created, so it reflects the page's
        // current UserInfo.
        chatRepo.startChat(page.getUserInfo().getUid());
        return Unit.INSTANCE;
    }

    public UserInfoStatCoroutine(UserProfileFragment userProfileFragment, Continuation continuation) {
        super(1, continuation);
        page = userProfileFragment;
    }
}
