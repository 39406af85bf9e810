package app.login;

import android.view.View;
import android.widget.ImageView;

import bb.a_2;
import qb.c_2;

    /**
     * Debounced image click that blocks the view, launches ImageClickCoroutine, then unblocks it
     * after 500 ms.
     */
    public final class ImageClickListener implements View.OnClickListener {

        @Override
        public final void  onClick(View view) {
            // 点击后禁用 500ms，防止重复点击
            this.firstView.setClickable(false);

            // Launched while the view is unclickable, so a double tap closes the modal only once.
            a_2.j(c_2.b(), null, new ImageClickCoroutine(this.secondView, null, this.modal), 3);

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
