package app.profile.ui;

import android.view.View;

/**
 * Coroutine launched by ScrollTopClickListener. Its body n calls smoothScrollToTop with 0L and a
 * ScrollTopCallback for the same fragment, without suspending. g copies the fields into a new
 * instance for each continuation.
 */
@uc.e_2(c = "cn.jalvatra.android.features.profile.MyUserPage$onViewCreated$lambda$3$$inlined$OnClick$default$1$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
public final class ScrollTopCoroutine extends uc.i_2 implements ad.p_2 {

    public final View targetView;

    public final UserPageFragment fragment;

    public ScrollTopCoroutine(View targetView, sc.d_2 continuation, UserPageFragment fragment) {
        super(2, continuation);
        this.targetView = targetView;
        this.fragment = fragment;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object value, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new ScrollTopCoroutine(targetView, continuation, fragment);
    }

    @Override
    public final Object z(Object scope, Object continuation) {
        return ((ScrollTopCoroutine) (Object) g((kd.c0_2) scope, (sc.d_2) continuation)).n(pc.m_2.a);
    }

    @Override
    public final Object n(Object result) {
        qb.c_2.x(result);
        int marker = UserPageFragment.INIT_MARKER;
        UserPageFragment page = fragment;
        page.getClass();
        page.smoothScrollToTop(0L, new ScrollTopCallback(page));
        return pc.m_2.a;
    }
}
