/*
 * Click handler for the first LinearLayout that LoginPage binds in bindClickListeners. It blocks
 * further taps on the target, launches a MaleSelectCoroutine on a new main scope to apply
 * selection 1, and posts a MaleSelectReenable to restore clicking.
 */
package app.login2;

import android.view.View;
import android.widget.LinearLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class MaleSelectListener implements View.OnClickListener {
    public final LoginPage $page$inlined;
    public final View $target$inlined;
    public final View $this_initView$inlined;

    public MaleSelectListener(LinearLayout linearLayout, LinearLayout linearLayout2, LoginPage loginPage) {
        this.$target$inlined = linearLayout;
        this.$this_initView$inlined = linearLayout2;
        this.$page$inlined = loginPage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View iButton = this.$target$inlined;
        // Clicking is turned off before the launch, so a quick second tap is dropped instead of
        // starting another coroutine.
        iButton.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaleSelectCoroutine(this.$this_initView$inlined, null, this.$page$inlined));
        // Ignore further taps for 500 ms
        iButton.postDelayed(new MaleSelectReenable(iButton), 500);
    }
}
