/*
 * Runnable that makes its view clickable again; ImageSelectorClickTwo posts it 500 ms after
 * disabling the album row.
 */
package app.dialog;

import android.view.View;

public final class ImageSelectorClickTwoReset implements Runnable {

    public final View view;

    @Override
    public final void run() {
        view.setClickable(true);
    }

    public ImageSelectorClickTwoReset(View view) {
        this.view = view;
    }
}
