package app.login2;

import android.view.View;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

@uc.e_2(c = "cn.jalvatra.android.theme.login.MyUserInfoPage$initToolbar$$inlined$OnClick$default$2$1", f = "MyUserInfoPage.kt", l = {}, m = "invokeSuspend")
public final class ToolbarAvatarCoroutine extends uc.i_2 implements ad.p_2 {
    public final ProfileFragment $page$inlined;
    public final View $this_initToolbar$inlined;

    public ToolbarAvatarCoroutine(View view, sc.d_2 continuation, ProfileFragment profileFragment) {
        super(2, continuation);
        this.$this_initToolbar$inlined = view;
        this.$page$inlined = profileFragment;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new ToolbarAvatarCoroutine(this.$this_initToolbar$inlined, continuation, this.$page$inlined);
    }

    @Override
    public final Object z(Object coroutineScope, Object continuation) {
        // Builds a fresh instance through g with the given continuation, so each run starts clean,
        // then runs its body.
        return ((ToolbarAvatarCoroutine) (Object) g(coroutineScope, (sc.d_2) continuation)).n(pc.m_2.a);
    }

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        // Opens the "profile" route on whatever host is current when this runs, not on the page
        // that was tapped. ProfileClickAction uses the same call.
        ModalRouter.Companion.open(NavigationHost.current(), "profile", null, null, 14);
        return pc.m_2.a;
    }
}
