/*
 * Coroutine body launched by ActionClickDebounceListener. It checks the resumed result for
 * failure, then calls the model's onActionClick callback if one is set. The body has no suspension
 * point, so each launch runs the callback at most once.
 */
package app.voicecall;

import android.view.View;
import android.widget.ImageButton;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

public final class OnActionClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final View view;
   public final UserVoiceCallModel model;

   public OnActionClickCoroutine(View view, Continuation continuation, UserVoiceCallModel model) {
      super(2, continuation);
      this.view = view;
      this.model = model;
   }

   @Override
   public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
      // Builds a fresh instance bound to the new continuation and carries over the view and the
      // model.
      return (Continuation<Unit>)(Continuation)new OnActionClickCoroutine(this.view, continuation, this.model);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((OnActionClickCoroutine)(Object)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // This cast throws ClassCastException unless the view is an ImageButton.
      // ActionClickDebounceListener's constructor only accepts ImageButtons, so the cast holds.
      ImageButton button = (ImageButton)this.view;
      Function0<Unit> callback = this.model.onActionClick;
      if (callback != null) {
         callback.invoke();
      }

      return Unit.INSTANCE;
   }
}
