/*
 * A Runnable that UploadClickListener posts with a 500 ms delay to make the upload button
 * clickable again.
 */
package app.assistant;

import android.view.View;

public final class UploadClickReenable implements Runnable {
    public final View $this_setOnOneClickListener;

    public UploadClickReenable(View view) {
        this.$this_setOnOneClickListener = view;
    }

    @Override
    public final void run() {
        this.$this_setOnOneClickListener.setClickable(true);
    }
}
