/*
 * Voice-click handler for NearbyFragment's list. For the clicked user it starts MatchCallTimer
 * with the held context, the user's voice URL and the voice duration; NearbyFragment.onPause later
 * stops it.
 */
package app.local;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.match.MatchCallTimer;
import cn.jalvatra.android.api.user.UserInfo;
import kotlin.Unit;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NearbyVoiceClickHandler extends Lambda implements Function1 {
  public final Context context;

  public NearbyVoiceClickHandler(Context context) {
    super(1);
    this.context = context;
  }

  @Override
  public final Object invoke(Object obj) {
    UserInfo info = (UserInfo) obj;
    Intrinsics.checkNotNullParameter(info, "$this$null");

    String voiceUrl = info.getVoiceUrl();
    // A user without a voice URL is a no-op, and the timer is left untouched.
    if (voiceUrl != null) {
      AtomicBoolean started = MatchCallTimer.running;
      long duration = info.getVoiceDuration();
      MatchCallTimer.startTimer(context, voiceUrl, duration);
    }
    return Unit.INSTANCE;
  }
}
