/*
 * Click handler for a toolbar image that guards against repeat taps. It turns off clicking on the
 * target, launches a ToolbarAvatarCoroutine to do the work, and posts a ToolbarAvatarReenable that
 * turns clicking back on.
 */
package app.login2;

import android.view.View;
import android.widget.ImageView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ToolbarAvatarClickListener implements View.OnClickListener {
    public final ProfileFragment $page$inlined;
    public final View $target$inlined;
    public final View $this_initToolbar$inlined;

    public ToolbarAvatarClickListener(ImageView imageView, ImageView imageView2, ProfileFragment profileFragment) {
        this.$target$inlined = imageView;
        this.$this_initToolbar$inlined = imageView2;
        this.$page$inlined = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View iButton = this.$target$inlined;
        // Clicking is turned off before the launch, so a quick second tap cannot start a second
        // coroutine.
        iButton.setClickable(false);
        // A new MainScope is made on every click and not kept, so nothing here can cancel the job.
        // With CoroutineStart.DEFAULT the body is dispatched to the main thread instead of running
        // inside onClick.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToolbarAvatarCoroutine(this.$this_initToolbar$inlined, null, this.$page$inlined));
        // Ignore further taps for 500 ms
        iButton.postDelayed(new ToolbarAvatarReenable(iButton), 500);
    }
}
