package app.ui.base;

import android.view.View;

/**
 * Setting any listener makes the view consume taps; this one deliberately does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        // Consumes the click so it does not reach the closing backdrop.
    }
}
