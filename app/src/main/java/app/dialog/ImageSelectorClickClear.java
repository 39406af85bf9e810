/*
 * Click handler for the image selector's bottom row: it disables the row, launches
 * ImageSelectorClickClearCoroutine on a main-thread scope, which closes the sheet with no choice,
 * and posts ImageSelectorClickClearReset so the row is clickable again 500 ms later.
 */
package app.dialog;

import android.view.View;
import android.widget.LinearLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ImageSelectorClickClear implements View.OnClickListener {

    public final View view;
    public final View target;
    public final ImageSelectorDialog imageSelector;

    @Override
    public final void onClick(View view) {
        // Disabling first means taps during the next 500 ms start no second coroutine.
        this.view.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageSelectorClickClearCoroutine(this.target, null, this.imageSelector));
        this.view.postDelayed(new ImageSelectorClickClearReset(this.view), 500L);
    }

    public ImageSelectorClickClear(LinearLayout linearLayout, LinearLayout linearLayout2, ImageSelectorDialog imageSelectorDialog) {
        this.view = linearLayout;
        this.target = linearLayout2;
        this.imageSelector = imageSelectorDialog;
    }
}
