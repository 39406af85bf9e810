package app.match.video;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import launching.CoroutineLauncher;

import app.match.BgMatchHolder;

import utils.CoroutineUtils;

/**
 * Stops the match and dismisses the page on click. Repeat taps on clickTarget are blocked for 500
 * ms.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public final View clickTarget;
    public final View companionView;
    public final VideoMatchPage page;

    public DebouncedClickListener(MaterialButton materialButton, MaterialButton materialButton2, VideoMatchPage videoMatchPage) {
        this.clickTarget = materialButton;
        this.companionView = materialButton2;
        this.page = videoMatchPage;
    }

    @Override
    public final void onClick(View view) {
        // Clickability is dropped before the launch, so a second tap cannot start another action
        // while the first is pending.
        final View view2 = this.clickTarget;
        view2.setClickable(false);
        CoroutineLauncher.launch(CoroutineUtils.mainScope(), null, new ClickSuspendAction(this.companionView, null, this.page), 3);
        // Re-enable the button after a short delay to ignore repeated clicks
        view2.postDelayed(new Runnable() {
            @Override
            public final void run() {
                view2.setClickable(true);
            }
        }, 500);
    }

    /**
     * One-shot suspend step run on the main scope. Each call to g makes a fresh instance carrying
     * the same view and page.
     */
    public static final class ClickSuspendAction extends uc.i_2 implements ad.p_2 {
        public final View view;
        public final VideoMatchPage page;

        public ClickSuspendAction(View view, sc.d_2 continuation, VideoMatchPage page) {
            super(2, continuation);
            this.view = view;
            this.page = page;
        }

        @Override
        public final Object n(Object obj) {
            CoroutineUtils.throwOnFailure(obj);
            // The stopped flag is set before the status callback is cleared and the page is
            // dismissed.
            BgMatchHolder.stopped.set(true);
            BgMatchHolder.statusCallback = null;
            this.page.dismiss(null);
            return pc.m_2.a;
        }

        @Override
        public final Object z(Object obj, Object obj2) {
            return ((ClickSuspendAction) g((kd.c0_2) obj, (sc.d_2) obj2)).n(pc.m_2.a);
        }

        @Override
        public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
            return (sc.d_2<pc.m_2>) (sc.d_2) new ClickSuspendAction(this.view, continuation, this.page);
        }
    }
}
