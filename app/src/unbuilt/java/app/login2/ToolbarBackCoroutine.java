package app.login2;

import android.view.View;

@uc.e_2(c = "cn.jalvatra.android.theme.login.MyUserInfoPage$initToolbar$$inlined$OnClick$default$1$1", f = "MyUserInfoPage.kt", l = {}, m = "invokeSuspend")
public final class ToolbarBackCoroutine extends uc.i_2 implements ad.p_2 {
    public final ProfileFragment $page$inlined;
    public final View $this_initToolbar$inlined;

    public ToolbarBackCoroutine(View view, sc.d_2 continuation, ProfileFragment profileFragment) {
        super(2, continuation);
        this.$this_initToolbar$inlined = view;
        this.$page$inlined = profileFragment;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new ToolbarBackCoroutine(this.$this_initToolbar$inlined, continuation, this.$page$inlined);
    }

    @Override
    public final Object z(Object coroutineScope, Object continuation) {
        // Builds a fresh instance through g with the given continuation, so each run starts clean,
        // then runs its body.
        return ((ToolbarBackCoroutine) (Object) g(coroutineScope, (sc.d_2) continuation)).n(pc.m_2.a);
    }

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        // The tapped view is never read here; the only effect is clearing the page's history.
        this.$page$inlined.clearHistory();
        return pc.m_2.a;
    }
}
