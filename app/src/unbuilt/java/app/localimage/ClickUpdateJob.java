package app.localimage;

import ad.p_2;

import android.view.View;
import android.widget.ImageView;

import app.coroutines.c0_2;

/**
 * Launched by ClickListener to run the model's click action. The action is read when the job runs,
 * not when the click happens. A null action makes the click do nothing.
 */
@uc.e_2(
        c = "cn.jalvatra.android.widget.imgs.GalleryItemView$bind$lambda$1$$inlined$OnClick$default$1$1",
        f = "GalleryItemView.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ClickUpdateJob extends uc.i_2 implements p_2 {

    public final View targetView;
    public final GalleryItemModel model;

    @Override
    public final Object n(Object result) {
        qb.c_2.x(result);
        ImageView view = (ImageView) targetView;
        ad.a_2<pc.m_2> clickListener = model.clickListener;
        if (clickListener != null) {
            clickListener.C();
        }
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object scope, Object completion) {
        return ((ClickUpdateJob) (Object) g((c0_2) scope, (sc.d_2) completion)).n(pc.m_2.a);
    }

    public ClickUpdateJob(final View targetView, final sc.d_2 completion, final GalleryItemModel model) {
        super(2, completion);
        this.targetView = targetView;
        this.model = model;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object value, final sc.d_2<?> completion) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new ClickUpdateJob(targetView, completion, model);
    }
}
