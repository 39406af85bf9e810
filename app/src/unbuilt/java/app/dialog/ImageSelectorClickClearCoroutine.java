package app.dialog;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.base.BaseRouterBottomSheet;

@uc.e_2(c = "cn.jalvatra.android.widget.dialog.ImageSelector$onViewCreated$$inlined$OnClick$default$3$1", f = "ImageSelector.kt", l = {}, m = "invokeSuspend")
public final class ImageSelectorClickClearCoroutine extends uc.i_2 implements ad.p_2 {

    public final View target;
    public final ImageSelectorDialog imageSelector;

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        // the clicked view is expected to be a LinearLayout
        LinearLayout layout = (LinearLayout) this.target;
        int flag = BaseRouterBottomSheet.DEFAULT_FLAG;
        // Null here, unlike the other rows, which send 1 or 2.
        this.imageSelector.selectPhoto(null);
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((ImageSelectorClickClearCoroutine) (Object) g((kd.c0_2) obj, (sc.d_2) obj2)).n(pc.m_2.a);
    }

    public ImageSelectorClickClearCoroutine(View view, sc.d_2 continuation, ImageSelectorDialog imageSelectorDialog) {
        super(2, continuation);
        this.target = view;
        this.imageSelector = imageSelectorDialog;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new ImageSelectorClickClearCoroutine(this.target, continuation, this.imageSelector);
    }
}
