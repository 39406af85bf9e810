/*
 * Suspendable click action for the level page. When run, it asks the page's navigator to popTo
 * with RankKeyFilter, which matches stack entries whose path is levelRank.
 */
package level;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.view.View;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "cn.jalvatra.android.features.detail.level.LevelPage$onViewCreated$$inlined$OnClick$default$1$1", f = "LevelPage.kt", l = {}, m = "invokeSuspend")
public final class ClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final View $this_OnClick;
   public final LevelPage this$0;

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result passed in is rethrown here, before any navigation happens.
      ResultKt.throwOnFailure(result);
      this.this$0.getNavigator().popTo(RankKeyFilter.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each start gets a fresh instance carrying the same view and page, with the given
      // continuation.
      return (Continuation) new ClickCoroutine(this.$this_OnClick, completion, this.this$0);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Builds a new instance and runs its body straight away with Unit as the result.
      return ((ClickCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   public ClickCoroutine(View view, Continuation completion, LevelPage page) {
      super(2, completion);
      this.$this_OnClick = view;
      this.this$0 = page;
   }
}
