/*
 * Delivers a tap on one withdrawal option to the adapter's listener from inside a coroutine. When
 * it runs, it reads WithdrawMoneyAdapter's current itemClickListener and, if one is set, calls it
 * with the captured model. Its body never suspends, so launching it on MainScope runs the callback
 * through the main dispatcher.
 */
package app.profit;

import android.view.View;

import cn.jalvatra.android.features.profit.WithDrawModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each instance captures the clicked view, the adapter and the model, and create copies all three
 * into a fresh instance bound to a new continuation.
 */
@DebugMetadata(c = "cn.jalvatra.android.features.profit.WithdrawMoneyAdapter$onBindViewHolder$lambda$1$$inlined$OnClick$default$1$1", f = "WithdrawPage.kt", l = {}, m = "invokeSuspend")
public final class WithdrawClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WithDrawModel $item$inlined;
    public final View $this_OnClick_inlined;
    public final WithdrawMoneyAdapter this$0;

    public WithdrawClickCoroutine(View view, Continuation continuation, WithdrawMoneyAdapter withdrawMoneyAdapter, WithDrawModel withDrawModel) {
        super(2, continuation);
        this.$this_OnClick_inlined = view;
        this.this$0 = withdrawMoneyAdapter;
        this.$item$inlined = withDrawModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WithdrawClickCoroutine(this.$this_OnClick_inlined, continuation, this.this$0, this.$item$inlined);
    }

    // Builds a fresh instance through create and runs its body at once, with Unit as the starting
    // result.
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WithdrawClickCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure, so the listener is not called in that case.
        ResultKt.throwOnFailure(obj);
        // Because the listener is read here rather than at bind time, the latest assignment on the
        // adapter is the one used.
        Function1 function1 = this.this$0.itemClickListener;
        if (function1 != null) {
            function1.invoke(this.$item$inlined);
        }
        return Unit.INSTANCE;
    }
}
