package app.match;

import ad.Function1;
import androidx.annotation.NonNull;
import bd.Lambda;
import cn.jalvatra.android.MainActivity;
import g6.b_2;
import app.navigation.NavigationHost;
import pc.Unit;

// 把传入的数值连同 activity 的路由交给 MatchStopDialogCoroutine, 在 activity 的生命周期协程中启动。
public final class SceneActionLambda extends Lambda
		implements Function1 {
	public final MainActivity activity;

	public SceneActionLambda(@NonNull MainActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object p0) {
		// Any Number is accepted and truncated, e.g. 2.9 becomes 2; a non-number throws
		// ClassCastException.
		int value = ((Number) p0).intValue();
		MainActivity act = activity;
		// The router is read now, before launch.
		NavigationHost navigator = act.getRouter();
		b_2.h(act).f(new MatchStopDialogCoroutine(act, navigator, value, null));

		return Unit.INSTANCE;
	}
}
