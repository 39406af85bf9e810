package app.profile.ui;

import android.view.View;
import android.widget.TextView;

/**
 * The task reward button of my page: opens the profile editor, where the rewarded tasks are done
 * (see GiftAlertClickListener).
 */
public final class MessageButtonClickListener implements View.OnClickListener {
    public final GiftAlertClickListener delegate;

    public MessageButtonClickListener(TextView view, TextView targetView, UserPageFragment page) {
        this.delegate = new GiftAlertClickListener(view, targetView, page);
    }

    @Override
    public final void onClick(View view) {
        delegate.onClick(view);
    }
}
