/*
 * Coroutine body that submits a tag string for a user through ProfileRepository. The tags are
 * fixed at construction. create stores the value passed to the coroutine as L$0, which
 * invokeSuspend casts to the String user id before it calls submitTags. The repository's return
 * value becomes the coroutine result.
 */
package app.profile.ui;

import app.data.ProfileRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.ProfileEditViewModel$submitTagsData$2", f = "ProfileEditViewModel.kt", l = {}, m = "invokeSuspend")
public final class SubmitTagsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $tags;
    public Object L$0;

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SubmitTagsContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public SubmitTagsContinuation(String tags, Continuation<? super SubmitTagsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$tags = tags;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        SubmitTagsContinuation submitTagsContinuation = new SubmitTagsContinuation(this.$tags, (Continuation) completion);
        // This copy is the one that runs, so it needs the user id before invokeSuspend.
        submitTagsContinuation.L$0 = value;
        return (Continuation<Unit>) (Continuation) submitTagsContinuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A non-String value fails here with a ClassCastException.
        String userId = (String) this.L$0;
        return ProfileRepository.INSTANCE.submitTags(userId, this.$tags);
    }
}
