package pub.fury.scaffold.widget.webview;

import android.view.View;

/**
 * Posted 500 ms after a tool-bar click to make the view clickable again.
 */
public final class LeftButtonClickableRestorer implements Runnable {
    public final View view;

    public LeftButtonClickableRestorer(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
