/*
 * Click handler for the image selector's userName row: it disables the row, launches
 * ImageSelectorClickOneCoroutine on a main-thread scope to close the sheet with choice 1, and
 * posts ImageSelectorClickOneReset so the row is clickable again 500 ms later.
 */
package app.dialog;

import android.view.View;
import android.widget.LinearLayout;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ImageSelectorClickOne implements View.OnClickListener {

    public final View view;
    public final View target;
    public final ImageSelectorDialog imageSelector;

    @Override
    public final void onClick(View view) {
        // Disabling first means taps during the next 500 ms start no second coroutine.
        this.view.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageSelectorClickOneCoroutine(this.target, null, this.imageSelector));
        this.view.postDelayed(new ImageSelectorClickOneReset(this.view), 500L);
    }

    public ImageSelectorClickOne(LinearLayout linearLayout, LinearLayout linearLayout2, ImageSelectorDialog imageSelectorDialog) {
        this.view = linearLayout;
        this.target = linearLayout2;
        this.imageSelector = imageSelectorDialog;
    }
}
