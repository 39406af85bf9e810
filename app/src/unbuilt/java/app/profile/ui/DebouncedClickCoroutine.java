package app.profile.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * Coroutine launched by DebouncedClickListener. Its body n calls clearHistory on the fragment and
 * does not suspend. g copies the view and fragment into a new instance for each continuation.
 */
@uc.e_2(c = "cn.jalvatra.android.features.profile.MyUserPage$onViewCreated$$inlined$OnClick$default$1$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
public final class DebouncedClickCoroutine extends uc.i_2 implements ad.p_2 {

    public final View targetView;

    public final UserPageFragment fragment;

    public DebouncedClickCoroutine(View targetView, sc.d_2 continuation, UserPageFragment fragment) {
        super(2, continuation);
        this.targetView = targetView;
        this.fragment = fragment;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object value, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new DebouncedClickCoroutine(targetView, continuation, fragment);
    }

    @Override
    public final Object z(Object scope, Object continuation) {
        return ((DebouncedClickCoroutine) (Object) g((kd.c0_2) scope, (sc.d_2) continuation)).n(pc.m_2.a);
    }

    @Override
    public final Object n(Object result) {
        qb.c_2.x(result);
        ImageView imageView = (ImageView) targetView;
        fragment.clearHistory();
        return pc.m_2.a;
    }
}
