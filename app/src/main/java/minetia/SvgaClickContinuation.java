/*
 * Coroutine body that SvgaClickListener launches for a tap on the say-hi SVGA view. It reads
 * canStartChat when the body runs, not when the listener was built, so a model that changes
 * between bind and tap uses its newer value. When canStartChat is true, it runs onStartChatClick;
 * otherwise it runs onEffectFinished, sets one loop and calls e. create and invoke work as in
 * ItemClickContinuation, running the body at once without suspending.
 */
package minetia;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.chat.minetia.MineTiaWomanEpoxyModel$bind$lambda$3$$inlined$OnClick$default$2$1", f = "MineTiaWomanEpoxyModel.kt", l = {}, m = "invokeSuspend")
public final class SvgaClickContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View view;

    public final MineTiaWomanModel model;

    public SvgaClickContinuation(View view, Continuation continuation, MineTiaWomanModel mineTiaWomanModel) {
        super(2, continuation);
        this.view = view;
        this.model = mineTiaWomanModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The cast holds because SvgaClickListener only ever passes the SVGAImageView it was built
        // with.
        SVGAImageView sVGAImageView = (SVGAImageView) this.view;
        MineTiaWomanModel mineTiaWomanModel = this.model;
        if (mineTiaWomanModel.canStartChat) {
            // With chat allowed, only the callback runs; the SVGA view is left untouched.
            Function0<Unit> function0 = mineTiaWomanModel.onStartChatClick;
            if (function0 != null) {
                function0.invoke();
            }
        } else {
            Function0<Unit> function02 = mineTiaWomanModel.onEffectFinished;
            // Either callback may be null. When onEffectFinished is missing, setLoops and e still
            // run.
            if (function02 != null) {
                function02.invoke();
            }
            // Play the effect once more
            sVGAImageView.setLoops(1);
            sVGAImageView.e();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SvgaClickContinuation(this.view, continuation, this.model);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Resumes with Unit, which throwOnFailure accepts.
        return ((SvgaClickContinuation) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
