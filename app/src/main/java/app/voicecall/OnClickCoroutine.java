/*
 * Coroutine body launched by ClickDebounceListener for a row tap. After rethrowing any failure
 * carried in the resumed result, it runs the model's onItemClick callback. It does nothing when
 * that callback is null.
 */
package app.voicecall;

import android.view.View;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

public final class OnClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final View view;
   public final UserVoiceCallModel model;

   public OnClickCoroutine(View view, Continuation continuation, UserVoiceCallModel model) {
      super(2, continuation);
      this.view = view;
      this.model = model;
   }

   @Override
   public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
      return (Continuation<Unit>)(Continuation)new OnClickCoroutine(this.view, continuation, this.model);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Creates a new instance for this continuation and runs its body at once, with Unit as the
      // start result.
      return ((OnClickCoroutine)(Object)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Throws if the result holds a failure. On a normal start the result is Unit and this check
      // passes.
      ResultKt.throwOnFailure(result);
      Function0<Unit> callback = this.model.onItemClick;
      if (callback != null) {
         callback.invoke();
      }

      return Unit.INSTANCE;
   }
}
