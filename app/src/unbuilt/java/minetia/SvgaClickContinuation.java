package minetia;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

@uc.e_2(c = "cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaWomanEpoxyModel$bind$lambda$3$$inlined$OnClick$default$2$1", f = "MineTiaWomanEpoxyModel.kt", l = {}, m = "invokeSuspend")
public final class SvgaClickContinuation extends uc.i_2 implements ad.p_2 {

    public final View view;

    public final MineTiaWomanModel model;

    public SvgaClickContinuation(View view, sc.d_2 continuation, MineTiaWomanModel mineTiaWomanModel) {
        super(2, continuation);
        this.view = view;
        this.model = mineTiaWomanModel;
    }

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        // The cast holds because SvgaClickListener only accepts SVGAImageView for its target.
        SVGAImageView sVGAImageView = (SVGAImageView) this.view;
        MineTiaWomanModel mineTiaWomanModel = this.model;
        // If chat is allowed, the tap only calls onStartChatClick. Otherwise it calls
        // onEffectFinished and replays the effect, and no chat is started.
        if (mineTiaWomanModel.canStartChat) {
            ad.a_2<pc.m_2> function0 = mineTiaWomanModel.onStartChatClick;
            if (function0 != null) {
                function0.C();
            }
        } else {
            ad.a_2<pc.m_2> function02 = mineTiaWomanModel.onEffectFinished;
            if (function02 != null) {
                function02.C();
            }
            // Play the effect once more
            sVGAImageView.setLoops(1);
            sVGAImageView.e();
        }
        return pc.m_2.a;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        // Each launch gets a fresh instance with the same view and model.
        return (sc.d_2<pc.m_2>) (sc.d_2) new SvgaClickContinuation(this.view, continuation, this.model);
    }

    @Override
    public final Object z(Object coroutineScope, Object continuation) {
        // Builds a new instance and runs its body directly.
        return ((SvgaClickContinuation) (Object) g(coroutineScope, (sc.d_2) continuation)).n(pc.m_2.a);
    }
}
