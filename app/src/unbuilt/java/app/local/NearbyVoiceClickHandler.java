package app.local;

import ad.Function1;
import android.content.Context;
import bd.Intrinsics;
import bd.Lambda;
import app.match.MatchCallTimer;
import cn.jalvatra.android.api.user.UserInfo;
import pc.Unit;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Voice-click callback: starts MatchCallTimer with the user's voice URL and duration. A user with
 * no voice URL starts nothing.
 */
public final class NearbyVoiceClickHandler extends Lambda implements Function1 {
  public final Context context;

  public NearbyVoiceClickHandler(Context context) {
    super(1);
    this.context = context;
  }

  @Override
  public final Object m(Object obj) {
    UserInfo info = (UserInfo) obj;
    Intrinsics.f(info, "$this$null");

    String voiceUrl = info.getVoiceUrl();
    if (voiceUrl != null) {
      AtomicBoolean started = MatchCallTimer.started;
      long duration = info.getVoiceDuration();
      MatchCallTimer.startTimer(context, voiceUrl, duration);
    }
    return Unit.INSTANCE;
  }
}
