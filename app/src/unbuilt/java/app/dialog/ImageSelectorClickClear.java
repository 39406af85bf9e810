package app.dialog;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Ignores repeat taps on the bottom row: it disables the row, launches the null-selection
 * coroutine, and re-enables it after 500 ms.
 */
public final class ImageSelectorClickClear implements View.OnClickListener {

    public final View view;
    public final View target;
    public final ImageSelectorDialog imageSelector;

    @Override
    public final void onClick(View view) {
        // Disabled before the launch, so a quick second tap does not send null twice.
        this.view.setClickable(false);
        bb.a_2.j(qb.c_2.b(), null, new ImageSelectorClickClearCoroutine(this.target, null, this.imageSelector), 3);
        this.view.postDelayed(new ImageSelectorClickClearReset(this.view), 500L);
    }

    public ImageSelectorClickClear(LinearLayout linearLayout, LinearLayout linearLayout2, ImageSelectorDialog imageSelectorDialog) {
        this.view = linearLayout;
        this.target = linearLayout2;
        this.imageSelector = imageSelectorDialog;
    }
}
