/*
 * Given a UserInfo, this starts MatchCallTimer for that user by passing the stored context, the
 * user's IM user id and the uid to MatchCallTimer.startTimer.
 */
package app.local;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import app.match.MatchCallTimer;
import cn.jalvatra.android.api.user.UserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserLocationCacheWriter extends Lambda implements Function1 {
    public final Context context;

    public UserLocationCacheWriter(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo info = (UserInfo) obj;
        Intrinsics.checkNotNullParameter(info, "$this$null");

        String userId = info.getImUserId();
        // When a user has no IM id, the timer call is skipped and Unit is still returned, so the
        // caller sees no difference.
        if (userId != null) {
            AtomicBoolean running = MatchCallTimer.running;
            MatchCallTimer.startTimer(context, userId, info.getUid());
        }
        return Unit.INSTANCE;
    }
}
