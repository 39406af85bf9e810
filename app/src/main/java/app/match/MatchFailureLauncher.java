package app.match;

import kotlin.jvm.functions.Function0;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Lambda;
import cn.jalvatra.android.MainActivity;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;

// 在 activity 的生命周期协程中启动 MatchFailureSuspendLambda。
public final class MatchFailureLauncher extends Lambda<Unit>
		implements Function0<Unit> {
	public final MainActivity activity;

	public MatchFailureLauncher(@NonNull MainActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final Unit invoke() {
		// Each call launches its own coroutine; overlapping calls are not merged, so pops may run
		// once per call.
		LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new MatchFailureSuspendLambda(activity, null));
		return Unit.INSTANCE;
	}

	/** The receiver's call as the match task makes it when matching fails. */
	public final void dismiss() {
		invoke();
	}
}
