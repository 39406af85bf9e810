/*
 * Coroutine body that replaces the avatar URL in the userInfo LiveData of ProfileEditViewModel. It
 * copies the current user info with the new URL and posts the result. create and invoke rebuild
 * the body with the same view model and URL for each run.
 */
package app.profile.ui;

import cn.jalvatra.android.api.user.UserInfoRich;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RefreshAvatarAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileEditViewModel viewModel;
    public final String avatarUrl;

    public RefreshAvatarAction(ProfileEditViewModel vm, String url, Continuation<? super RefreshAvatarAction> cont) {
        super(2, (Continuation) cont);
        this.viewModel = vm;
        this.avatarUrl = url;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure, so the LiveData is left unchanged in that case.
        ResultKt.throwOnFailure(obj);

        MutableLiveData<UserInfoRich> liveData = viewModel.userInfo;
        UserInfoRich currentInfo = liveData.getValue();

        // Copies the current info, replacing only the avatar
        UserInfoRich updatedInfo = null;
        // If the LiveData holds no info, updatedInfo stays null.
        if (currentInfo != null) {
            updatedInfo = UserInfoRich.copy$default(currentInfo, null, avatarUrl, 0, false, null, null, null, null, null, null, null, null, -5);
        }

        // Posts even when updatedInfo is null, so a missing value stays null and observers are
        // still notified. setValue requires the main thread.
        liveData.setValue(updatedInfo);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the continuation and runs it with Unit.
        return ((RefreshAvatarAction) create(obj, (Continuation<?>) ((Continuation<?>) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new RefreshAvatarAction(viewModel, avatarUrl, (Continuation<? super RefreshAvatarAction>) continuation);
    }
}
