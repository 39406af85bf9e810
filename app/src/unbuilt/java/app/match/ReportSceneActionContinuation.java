/*
 * Continuation object for the suspending BgMatchHolder.reportSceneAction. On resume it keeps the
 * delivered value in result, flags label, and calls reportSceneAction again with itself as the
 * continuation.
 */
package app.match;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import sc.Continuation;
import uc.ContinuationImpl;
import uc.DebugMetadata;

// BgMatchHolder.reportSceneAction 的挂起续体: 保存结果并打上恢复标记后重新进入 reportSceneAction。
@DebugMetadata(c = "cn.jalvatra.android.features.match.BgMatchHolder", f = "BgMatchHolder.kt", l = 199, m = "reportSceneAction")
public final class ReportSceneActionContinuation extends ContinuationImpl {

	public Object result;
	public int label;
	public final BgMatchHolder holder;

	public ReportSceneActionContinuation(@NonNull BgMatchHolder holder, @Nullable Continuation<? super ReportSceneActionContinuation> continuation) {
		super((Continuation) continuation);
		this.holder = holder;
	}

	@Nullable
	@Override
	public final Object invokeSuspend(@NonNull Object o) {
		this.result = o;
		// Sets the sign bit and keeps the low bits, e.g. label 1 becomes 0x80000001, which is
		// -2147483647.
		this.label |= Integer.MIN_VALUE;
		// The return value of reportSceneAction is returned unchanged as this step's result.
		return BgMatchHolder.reportSceneAction(holder, null, 0, this);
	}
}
