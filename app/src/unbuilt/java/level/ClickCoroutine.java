package level;

import ad.p_2;

import android.view.View;

@uc.e_2(c = "cn.jalvatra.android.features.detail.level.LevelPage$onViewCreated$$inlined$OnClick$default$1$1", f = "LevelPage.kt", l = {}, m = "invokeSuspend")
public final class ClickCoroutine extends uc.i_2 implements p_2 {
   public final View $this_OnClick;
   public final LevelPage this$0;

   // Pops the navigation stack back to the entry that RankKeyFilter accepts, the one whose path is
   // "levelRank".
   @Override
   public final Object n(Object result) {
      qb.c_2.x(result);
      this.this$0.getNavigator().popTo(RankKeyFilter.INSTANCE);
      return pc.m_2.a;
   }

   @Override
   public final sc.d_2<pc.m_2> g(Object value, sc.d_2<?> completion) {
      // Makes a fresh copy bound to the new completion, keeping the same view and page.
      return (sc.d_2) new ClickCoroutine(this.$this_OnClick, completion, this.this$0);
   }

   @Override
   public final Object z(Object p1, Object p2) {
      return ((ClickCoroutine)this.g(p1, (sc.d_2)p2)).n(pc.m_2.a);
   }

   public ClickCoroutine(View view, sc.d_2 completion, LevelPage page) {
      super(2, completion);
      this.$this_OnClick = view;
      this.this$0 = page;
   }
}
