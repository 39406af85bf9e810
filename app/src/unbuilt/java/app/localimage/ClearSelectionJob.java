package app.localimage;

import ad.p_2;

import android.view.View;
import android.widget.ImageView;

import app.coroutines.c0_2;

/**
 * Coroutine launched by SelectionClickListener. Publishing null means the sheet closes with no
 * image chosen.
 */
@uc.e_2(c = "cn.jalvatra.android.widget.imgs.GallerySelector$onViewCreated$$inlined$OnClick$default$1$1", f = "GallerySelector.kt", l = {}, m = "invokeSuspend")
public final class ClearSelectionJob extends uc.i_2 implements p_2 {
    public final View targetView;
    public final GallerySelectorFragment fragment;

    @Override
    public final Object n(Object result) {
        qb.c_2.x(result);
        ImageView view = (ImageView) targetView;
        fragment.publishResult(null);
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object scope, Object completion) {
        // Builds a fresh job bound to the completion and runs its body right away.
        return ((ClearSelectionJob) (Object) this.g((c0_2) scope, (sc.d_2) completion)).n(pc.m_2.a);
    }

    public ClearSelectionJob(final View targetView, final sc.d_2 completion, final GallerySelectorFragment fragment) {
        super(2, completion);
        this.targetView = targetView;
        this.fragment = fragment;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object value, final sc.d_2<?> completion) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new ClearSelectionJob(targetView, completion, fragment);
    }
}
