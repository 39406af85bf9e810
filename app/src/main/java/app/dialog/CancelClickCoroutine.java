/*
 * Coroutine body that runs when the dialog's close button is tapped, and publishes the dialog's
 * cancel result. create binds a fresh instance to the same target view and dialog with a new
 * continuation. invoke calls create, then runs invokeSuspend once with Unit, so the body finishes
 * without ever suspending.
 */
package app.dialog;

import android.view.View;
import android.widget.Button;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(
   c = "cn.jalvatra.android.widget.dialog.Confirm$initCancelClose$$inlined$OnClick$default$1$1",
   f = "Confirm.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CancelClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public CancelClickCoroutine(View target, Continuation completion, ConfirmDialog dialog) {
      super(2, completion);
      this.target = target;
      this.dialog = dialog;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result carries a failure, so a failed start never publishes
      // anything.
      ResultKt.throwOnFailure(result);
      Button it = (Button)this.target;
      // cancelResult is read lazily from the "cancel_result" argument, so the published value may
      // be null when the caller supplied none.
      dialog.publishResult(dialog.cancelResult.getValue());
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      CancelClickCoroutine funcCopy = new CancelClickCoroutine(this.target, completion, dialog);
      return (Continuation)funcCopy;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The first argument is the scope the coroutine was launched in; only the continuation
      // matters for the new instance.
      return ((CancelClickCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

	public final View target;
	public final ConfirmDialog dialog;
}
