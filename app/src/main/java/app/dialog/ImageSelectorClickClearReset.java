/*
 * Runnable that makes its view clickable again; ImageSelectorClickClear posts it 500 ms after
 * disabling the bottom row.
 */
package app.dialog;

import android.view.View;

public final class ImageSelectorClickClearReset implements Runnable {

    public final View view;

    @Override
    public final void run() {
        view.setClickable(true);
    }

    public ImageSelectorClickClearReset(View view) {
        this.view = view;
    }
}
