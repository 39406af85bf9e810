package app.login2;

import android.view.View;

@uc.e_2(c = "cn.jalvatra.android.theme.login.LoginPage$initView$$inlined$OnClick$default$1$1", f = "LoginPage.kt", l = {}, m = "invokeSuspend")
public final class MaleSelectCoroutine extends uc.i_2 implements ad.p_2 {
    public final LoginPage $page$inlined;
    public final View $this_initView$inlined;

    public MaleSelectCoroutine(View view, sc.d_2 continuation, LoginPage loginPage) {
        super(2, continuation);
        this.$this_initView$inlined = view;
        this.$page$inlined = loginPage;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        MaleSelectCoroutine iButton = new MaleSelectCoroutine(this.$this_initView$inlined, continuation, this.$page$inlined);
        return (sc.d_2<pc.m_2>) (sc.d_2) iButton;
    }

    @Override
    public final Object z(Object coroutineScope, Object continuation) {
        // Builds a fresh instance through g with the given continuation, so every run starts from
        // its own state, then runs its body.
        return ((MaleSelectCoroutine) (Object) g(coroutineScope, (sc.d_2) continuation)).n(pc.m_2.a);
    }

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        // Always selects option 1. Option 0 is chosen only through other calls to
        // updateSexSelection.
        this.$page$inlined.updateSexSelection(1);
        return pc.m_2.a;
    }
}
