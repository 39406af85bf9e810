/*
 * Debounces taps on the height row. Each click makes the row unclickable and starts a
 * HeightPickerTask on a new main-thread coroutine scope. It then posts ReenableHeightClickTask to
 * make the row clickable again 500 ms later.
 */
package app.profile.ui;

import android.view.View;
import android.widget.LinearLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class HeightClickListener implements View.OnClickListener {
    public final View clickTarget;
    public final View container;
    public final ProfileEditPage page;

    @Override
    public final void onClick(View view) {
        View view2 = this.clickTarget;
        view2.setClickable(false);
        // Taps that arrive during the next 500 ms are dropped, because the row is not clickable.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HeightPickerTask(this.container, null, this.page));
        view2.postDelayed(new ReenableHeightClickTask(view2), 500L);
    }

    public HeightClickListener(LinearLayout linearLayout, LinearLayout linearLayout2, ProfileEditPage profileEditPage) {
        this.clickTarget = linearLayout;
        this.container = linearLayout2;
        this.page = profileEditPage;
    }
}
