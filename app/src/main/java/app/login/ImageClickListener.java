/*
 * Handles taps on the PhoneIllegalModal image. Each tap makes firstView unclickable, launches an
 * ImageClickCoroutine on a new MainScope to close the modal, and posts an ImageReEnableRunnable
 * that restores clickability after 500 ms.
 */
package app.login;

import android.view.View;
import android.widget.ImageView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

    public final class ImageClickListener implements View.OnClickListener {

        @Override
        public final void  onClick(View view) {
            // 点击后禁用 500ms，防止重复点击
            this.firstView.setClickable(false);

            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageClickCoroutine(this.secondView, null, this.modal));

            // The delay is measured from this tap. The close coroutine is not awaited, so
            // re-enabling does not depend on it finishing.
            this.firstView.postDelayed(new ImageReEnableRunnable(this.firstView), 500L);
        }

        public ImageClickListener(ImageView firstImage, ImageView secondImage, PhoneIllegalModal modal) {
            this.firstView = firstImage;
            this.secondView = secondImage;
            this.modal = modal;
        }
        public final View firstView;
        public final View secondView;
        public final PhoneIllegalModal modal;
    }
