/*
 * Coroutine body that updates a user's avatar through ProfileRepository. The avatar path is
 * captured at construction, and create stores the incoming value as L$0. invokeSuspend reads L$0
 * back as the String user id, calls updateAvatar with it and the path, and returns that call's
 * result unchanged.
 */
package app.profile.ui;

import app.data.ProfileRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.ProfileEditViewModel$updateAvatar$2", f = "ProfileEditViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateAvatarContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $avatarPath;
    public Object L$0;

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UpdateAvatarContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public UpdateAvatarContinuation(String avatarPath, Continuation<? super UpdateAvatarContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$avatarPath = avatarPath;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        UpdateAvatarContinuation updateAvatarContinuation = new UpdateAvatarContinuation(this.$avatarPath, (Continuation) completion);
        // Needed before invokeSuspend, which reads the user id from this field.
        updateAvatarContinuation.L$0 = value;
        return (Continuation<Unit>) (Continuation) updateAvatarContinuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A value that is not a String fails here with a ClassCastException.
        String userId = (String) this.L$0;
        return ProfileRepository.INSTANCE.updateAvatar(userId, this.$avatarPath);
    }
}
