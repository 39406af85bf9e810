package app.dialog;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Ignores repeat taps: it disables the row, launches the choice-2 coroutine, and re-enables the
 * row after 500 ms.
 */
public final class ImageSelectorClickTwo implements View.OnClickListener {

    public final View view;
    public final View target;
    public final ImageSelectorDialog imageSelector;

    @Override
    public final void onClick(View view) {
        // Disabled before the launch, so a quick second tap does not select twice.
        this.view.setClickable(false);
        bb.a_2.j(qb.c_2.b(), null, new ImageSelectorClickTwoCoroutine(this.target, null, this.imageSelector), 3);
        this.view.postDelayed(new ImageSelectorClickTwoReset(this.view), 500L);
    }

    public ImageSelectorClickTwo(LinearLayout linearLayout, LinearLayout linearLayout2, ImageSelectorDialog imageSelectorDialog) {
        this.view = linearLayout;
        this.target = linearLayout2;
        this.imageSelector = imageSelectorDialog;
    }
}
