package app.match;

import kotlin.jvm.functions.Function1;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Lambda;
import cn.jalvatra.android.MainActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import app.navigation.NavigationHost;
import kotlin.Unit;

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
		LifecycleOwnerKt.getLifecycleScope(act).launchWhenResumed(new MatchStopDialogCoroutine(act, navigator, value, null));

		return Unit.INSTANCE;
	}

	/** The watcher's call as the match task makes it, with the server's error code. */
	public final void accept(int code) {
		invoke(code);
	}
}
