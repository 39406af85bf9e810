/*
 * Handles taps on the PhoneIllegalModal button. Each tap makes firstView unclickable, launches a
 * ButtonClickCoroutine that closes the modal, and posts a ButtonReEnableRunnable that makes
 * firstView clickable again 500 ms later.
 */
package app.login;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

    public final class ButtonClickListener implements View.OnClickListener {

        @Override
        public final void  onClick(View view) {
            // 点击后禁用 500ms，防止重复点击
            this.firstView.setClickable(false);
            // A new MainScope is created for each tap. The coroutine receives secondView, which
            // PhoneIllegalModal sets to the same button.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ButtonClickCoroutine(this.secondView, null, this.modal));
            this.firstView.postDelayed(new ButtonReEnableRunnable(this.firstView), 500L);

        }

        public ButtonClickListener(MaterialButton firstButton, MaterialButton secondButton, PhoneIllegalModal modal) {
            this.firstView = firstButton;
            this.secondView = secondButton;
            this.modal = modal;
        }
        public final View firstView;
        public final View secondView;
        public final PhoneIllegalModal modal;
    }
