/*
 * Coroutine body that runs when the dialog's positive button is tapped, and publishes the dialog's
 * positive result. create makes a fresh instance bound to the same button and dialog with a new
 * continuation. invoke calls create, then runs invokeSuspend once with Unit, so the body finishes
 * in a single step without suspending.
 */
package app.dialog;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(
   c = "cn.jalvatra.android.widget.dialog.Confirm$initButtonLayout$$inlined$OnClick$default$2$1",
   f = "Confirm.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PositiveClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public PositiveClickCoroutine(View target, Continuation completion, ConfirmDialog dialog) {
      super(2, completion);
      this.target = target;
      this.dialog = dialog;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failure carried by the resumed result, so no result is published after a failed
      // start.
      ResultKt.throwOnFailure(result);
      MaterialButton it = (MaterialButton)this.target;
      // positiveResult is read lazily from the "positive_result" argument and may be null if only
      // a negative result was configured.
      dialog.publishResult(dialog.positiveResult.getValue());
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      PositiveClickCoroutine funcCopy = new PositiveClickCoroutine(this.target, completion, dialog);
      return (Continuation)funcCopy;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The scope argument is only cast; the new instance keeps the target and dialog and takes
      // the continuation.
      return ((PositiveClickCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

	public final View target;
	public final ConfirmDialog dialog;
}
