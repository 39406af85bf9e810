package app.voicecall;

import android.view.View;
import android.widget.ImageButton;

import app.coroutines.c0_2;

/**
 * Action button counterpart of OnClickCoroutine. It invokes onActionClick, and a null callback
 * does nothing.
 */
public final class OnActionClickCoroutine extends uc.i_2 implements ad.p_2 {
   public final View view;
   public final UserVoiceCallModel model;

   public OnActionClickCoroutine(View view, sc.d_2 continuation, UserVoiceCallModel model) {
      super(2, continuation);
      this.view = view;
      this.model = model;
   }

   @Override
   public final sc.d_2<pc.m_2> g(Object scope, sc.d_2<?> continuation) {
      return (sc.d_2<pc.m_2>)(sc.d_2)new OnActionClickCoroutine(this.view, continuation, this.model);
   }

   @Override
   public final Object z(Object scope, Object continuation) {
      return ((OnActionClickCoroutine)(Object)this.g((c0_2)scope, (sc.d_2)continuation)).n(pc.m_2.a);
   }

   @Override
   public final Object n(Object result) {
      qb.c_2.x(result);
      ImageButton button = (ImageButton)this.view;
      // Read at run time, so a rebind before the coroutine runs changes the target callback.
      ad.a_2<pc.m_2> callback = this.model.onActionClick;
      if (callback != null) {
         callback.C();
      }

      return pc.m_2.a;
   }
}
