package app.raltetor;

import android.content.Context;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.match.MatchCallTimer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SayHiCacheHandler extends Lambda implements Function1 {

    public final Context context;

    public SayHiCacheHandler(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        // A null user throws here.
        Intrinsics.checkNotNullParameter(userInfo, "$this$null");
        String userId = userInfo.getVoiceUrl();
        // This handler is the row's voice click: startTimer plays the URL it is given (the user's
        // voice intro) for the voice length.
        // A user without an id starts no timer, and nothing else happens.
        if (userId != null) {
            // The timer is keyed by the user id and uses the user's own time value.
            MatchCallTimer.startTimer(this.context, userId, userInfo.getTime());
        }
        return Unit.INSTANCE;
    }

}
