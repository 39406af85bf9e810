/*
 * Handles taps on a RegisterPage image. Each tap makes firstImage unclickable, launches a
 * RegisterImageClickCoroutine on a new MainScope with secondImage and the page, and posts a
 * RegisterImageReEnableRunnable that restores clickability 500 ms later. Only firstImage is
 * disabled, so if the two views differ, secondImage stays clickable.
 */
package app.login;

import android.view.View;
import android.widget.ImageView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RegisterImageClickListener implements View.OnClickListener {

    @Override
    public final void  onClick(View view) {
        // 点击后禁用 500ms，防止重复点击
        this.firstImage.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterImageClickCoroutine(this.secondImage, null, this.page));
        this.firstImage.postDelayed(new RegisterImageReEnableRunnable(this.firstImage), 500L);

    }

    public RegisterImageClickListener(ImageView firstImageView, ImageView secondImageView, RegisterPage page) {
        this.firstImage = firstImageView;
        this.secondImage = secondImageView;
        this.page = page;
    }
    public final View firstImage;
    public final View secondImage;
    public final RegisterPage page;
}
