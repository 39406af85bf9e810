package app.relationship;

import ad.Function2;
import pc.Unit;
import sc.Continuation;
import uc.DebugMetadata;
import uc.SuspendLambda;
import api.social.SocialApi;

/**
 * Suspend block that calls unlikeUser. The String it receives is the first argument and the
 * captured userId is passed as a long.
 */
@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeViewModel$toggleLike$2", f = "WhoLikeMeViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToggleLikeSuspendLambda extends SuspendLambda implements Function2 {
    public Object L$0;
    public final long $userId;

    @Override
    public final Object invokeSuspend(Object obj) {
        qb.c_2.x(obj);
        String str = (String) this.L$0;
        return SocialApi.Companion.unlikeUser(str, this.$userId);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleLikeSuspendLambda) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ToggleLikeSuspendLambda(long j, Continuation<? super ToggleLikeSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$userId = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per invocation keeps L$0 per call. Only userId is copied from this one.
        ToggleLikeSuspendLambda toggleLikeSuspendLambda = new ToggleLikeSuspendLambda(this.$userId, (Continuation) continuation);
        toggleLikeSuspendLambda.L$0 = obj;
        return (Continuation<Unit>) (Continuation) toggleLikeSuspendLambda;
    }
}
