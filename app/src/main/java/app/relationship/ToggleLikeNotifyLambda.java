/*
 * Wraps a like request as a two-argument suspend function. The supplied string and the user id
 * fixed at construction go to SocialApi.Companion.likeUser, whose result is returned.
 */
package app.relationship;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import api.social.SocialApi;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeViewModel$toggleLike$5", f = "WhoLikeMeViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToggleLikeNotifyLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final long $userId;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = (String) this.L$0;
        // The id is sent as decimal text, so 42L becomes "42"; the unlike request in
        // ToggleLikeSuspendLambda passes the long itself.
        return SocialApi.Companion.likeUser(str, String.valueOf(this.$userId));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a fresh copy from create, which holds the string in L$0.
        return ((ToggleLikeNotifyLambda) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ToggleLikeNotifyLambda(long j, Continuation<? super ToggleLikeNotifyLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$userId = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the user id carries over, so one instance can serve many calls with different
        // strings.
        ToggleLikeNotifyLambda toggleLikeNotifyLambda = new ToggleLikeNotifyLambda(this.$userId, (Continuation) continuation);
        toggleLikeNotifyLambda.L$0 = obj;
        return (Continuation<Unit>) (Continuation) toggleLikeNotifyLambda;
    }
}
