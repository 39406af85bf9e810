/*
 * Runs after the match server reports a failure and unwinds the router stack. MatchFailureLauncher
 * launches it with launchWhenResumed, so the body runs only while the activity is resumed. It pops
 * back to a lorsaFen entry and then to a videoMatch entry, each only if the router holds such a
 * route. invoke builds a fresh copy through create with the same activity and runs it immediately
 * with Unit.
 */
package app.match;

import kotlin.jvm.functions.Function2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.jalvatra.android.MainActivity;
import kotlinx.coroutines.CoroutineScope;
import app.navigation.NavigationHost;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 匹配服务端失败回调的收尾: 路由栈中存在 lorsaFen / videoMatch 时, 分别 popTo 到对应节点。
 */
@DebugMetadata(c = "cn.jalvatra.android.features.match.BgMatchHolder$bindMatchReceivedServerFailureCallBack$1$1", f = "BgMatchHolder.kt", l = {}, m = "invokeSuspend")
public final class MatchFailureSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MainActivity activity;

	// The 2 given to super is the arity of invoke (scope, continuation); MatchFailureLauncher
	// passes a null continuation for the template instance.
	public MatchFailureSuspendLambda(@NonNull MainActivity activity, @Nullable Continuation<? super MatchFailureSuspendLambda> continuation) {
		super(2, (Continuation) continuation);
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		return ((MatchFailureSuspendLambda) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).
				invokeSuspend(Unit.INSTANCE);
	}

	@NonNull
	@Override
	public final Continuation<Unit> create(@Nullable Object coroutineScope,
	                                       @NonNull Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new MatchFailureSuspendLambda(activity, (Continuation) continuation);
	}

	@Nullable
	@Override
	public final Object invokeSuspend(@NonNull Object o) {
		// A failure result is rethrown here, so the stack is left untouched.
		ResultKt.throwOnFailure(o);
		// The router is read on each run, so the stack as it stands at resume time decides what is
		// popped.
		NavigationHost navigator = activity.getRouter();
		if (navigator.containsRoute("lorsaFen")) {
			navigator.popTo(LorsaFenPredicate.INSTANCE);
		}
		// This check runs after the first pop. If popping to lorsaFen already removed the
		// videoMatch entry, the second popTo is skipped.
		if (navigator.containsRoute("videoMatch")) {
			navigator.popTo(VideoMatchPredicate.INSTANCE);
		}
		return Unit.INSTANCE;
	}
}
