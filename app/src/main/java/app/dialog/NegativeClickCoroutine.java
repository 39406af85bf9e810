/*
 * Coroutine body that runs when the dialog's negative button is tapped, and publishes the dialog's
 * negative result. create binds a fresh instance to the same button and dialog with a new
 * continuation. invoke calls create, then runs invokeSuspend once with Unit, so the body completes
 * in one step without suspending.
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
   c = "cn.jalvatra.android.widget.dialog.Confirm$initButtonLayout$$inlined$OnClick$default$1$1",
   f = "Confirm.kt",
   l = {},
   m = "invokeSuspend"
)
public final class NegativeClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public NegativeClickCoroutine(View target, Continuation completion, ConfirmDialog dialog) {
      super(2, completion);
      this.target = target;
      this.dialog = dialog;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failure carried by the resumed result, so nothing is published in that case.
      ResultKt.throwOnFailure(result);
      MaterialButton it = (MaterialButton)this.target;
      // negativeResult is read lazily from the "negative_result" argument and may be null if only
      // a positive result was configured.
      dialog.publishResult(dialog.negativeResult.getValue());
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      NegativeClickCoroutine funcCopy = new NegativeClickCoroutine(this.target, completion, dialog);
      return (Continuation)funcCopy;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The scope argument is ignored beyond the cast; a new instance carries the continuation.
      return ((NegativeClickCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

	public final View target;
	public final ConfirmDialog dialog;
}
