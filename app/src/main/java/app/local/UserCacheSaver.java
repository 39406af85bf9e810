package app.local;

import android.content.Context;

import cn.jalvatra.android.api.user.UserInfo;

import java.util.concurrent.atomic.AtomicBoolean;

import app.match.MatchCallTimer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Despite the name, this starts MatchCallTimer for the user's account and id.
 * The url it plays is her voice_url, as the nearby page's NearbyVoiceClickHandler reads it (account is no url).
 */
public final class UserCacheSaver extends Lambda implements Function1 {
    public final Context $context;

    public UserCacheSaver(Context context) {
        super(1);
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkNotNullParameter(userInfo, "$this$null");
        String account = userInfo.getVoiceUrl();
        // Users without an account are skipped, so no timer starts for them.
        if (account != null) {
            AtomicBoolean atomicBoolean = MatchCallTimer.running;
            long userId = userInfo.getUserId();
            MatchCallTimer.startTimer(this.$context, account, userId);
        }
        return Unit.INSTANCE;
    }
}
