/*
 * Item-click handler for NearbyFragment's list. For the clicked UserInfo it launches a
 * CityChatLaunch block through CoroutineScopes.LaunchKt.launch, using the fragment as the launch
 * target.
 */
package app.local;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import cn.jalvatra.android.api.user.UserInfo;
import kotlin.Unit;
import scope.task.CoroutineScopes;

public final class NearbyItemClickHandler extends Lambda implements Function1 {
  public final NearbyFragment fragment;

  public NearbyItemClickHandler(NearbyFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object obj) {
    UserInfo info = (UserInfo) obj;
    // Throws if the clicked item is null, before any coroutine is launched.
    Intrinsics.checkNotNullParameter(info, "$this$null");

    NearbyFragment localFragment = this.fragment;
    // The same UserInfo is passed to CityChatLaunch in two argument positions, and the remaining
    // arguments are given as shown.
    CoroutineScopes.LaunchKt.launch(localFragment, 0L, new CityChatLaunch(localFragment, info, info, null), 7);

    return Unit.INSTANCE;
  }
}
