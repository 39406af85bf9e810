/*
 * Click handler bound to the say-hi SVGA view. It follows the same steps as ItemClickListener: it
 * makes the view unclickable, launches SvgaClickContinuation on a newly created main scope, and
 * posts SvgaReenableRunnable to the same view after 500 ms.
 */
package minetia;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// svga 聊天按钮点击
public final class SvgaClickListener implements View.OnClickListener {

    public final View view;

    public final View targetView;

    public final MineTiaWomanModel model;

    /**
     * Both parameters are typed SVGAImageView, which SvgaClickContinuation relies on when it casts
     * targetView back.
     */
    public SvgaClickListener(SVGAImageView view, SVGAImageView view2, MineTiaWomanModel mineTiaWomanModel) {
        this.view = view;
        this.targetView = view2;
        this.model = mineTiaWomanModel;
    }

    @Override
    public final void onClick(View v) {
        View clickedView = this.view;
        clickedView.setClickable(false);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        // A null completion is passed here; launch replaces it through create.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SvgaClickContinuation(this.targetView, null, this.model));
        // Posted on the clicked view, so the 500 ms lockout is counted from this tap.
        clickedView.postDelayed(new SvgaReenableRunnable(clickedView), 500L);
    }
}
