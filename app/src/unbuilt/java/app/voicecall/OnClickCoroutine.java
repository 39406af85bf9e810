package app.voicecall;

import android.view.View;

import app.coroutines.c0_2;

/**
 * Runs the row callback inside a coroutine. A cleared callback turns the click into a no-op.
 */
public final class OnClickCoroutine extends uc.i_2 implements ad.p_2 {
   public final View view;
   public final UserVoiceCallModel model;

   public OnClickCoroutine(View view, sc.d_2 continuation, UserVoiceCallModel model) {
      super(2, continuation);
      this.view = view;
      this.model = model;
   }

   @Override
   public final sc.d_2<pc.m_2> g(Object scope, sc.d_2<?> continuation) {
      return (sc.d_2<pc.m_2>)(sc.d_2)new OnClickCoroutine(this.view, continuation, this.model);
   }

   @Override
   public final Object z(Object scope, Object continuation) {
      return ((OnClickCoroutine)(Object)this.g((c0_2)scope, (sc.d_2)continuation)).n(pc.m_2.a);
   }

   @Override
   public final Object n(Object result) {
      qb.c_2.x(result);
      // Read when the coroutine runs, so a rebind or clear before then changes which action, if
      // any, runs.
      ad.a_2<pc.m_2> callback = this.model.onItemClick;
      if (callback != null) {
         callback.C();
      }

      return pc.m_2.a;
   }
}
