/*
 * Coroutine body launched by EarnMoneyResetClickListener for the bt_back button. invoke calls
 * create to get a new instance carrying the same target and dialog, then runs invokeSuspend on it
 * with Unit. Each launch therefore runs its own copy rather than the template the listener built.
 */
package app.match;

import android.view.View;
import kotlin.jvm.functions.Function2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "cn.jalvatra.android.features.match.EarnMoneyDialog$onViewCreated$$inlined$OnClick$default$1$1", f = "EarnMoneyDialog.kt", l = {}, m = "invokeSuspend")
public final class EarnMoneyResetAction extends SuspendLambda implements Function2<Object, Object, Object> {
	public final View target;
	public final EarnMoneyDialog dialog;

	// The 2 passed to super is the arity of invoke, which takes a scope and a continuation; the
	// listener supplies null here.
	public EarnMoneyResetAction(@NonNull View view, @Nullable Continuation continuation, @NonNull EarnMoneyDialog dialog) {
		super(2, continuation);
		this.target = view;
		this.dialog = dialog;
	}

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		return ((EarnMoneyResetAction) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@NonNull
	@Override
	public final Continuation<Unit> create(@Nullable Object obj, @NonNull Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new EarnMoneyResetAction(target, continuation, dialog);
    }

	/**
	 * 回传 null 作为结果。
	 */
	@Override
	public final Object invokeSuspend(Object obj) {
		// A failure result is thrown here, before anything reaches the dialog.
		ResultKt.throwOnFailure(obj);
		dialog.publishResult(null);
		return Unit.INSTANCE;
	}
}
