package app.chat.voice;

import android.view.View;

import app.ui.base.BaseWindowFragment;

/**
 * The toolbar navigation (back arrow) click of a window screen, one dispatcher for several screens
 * (switchId tells them apart). Case 1, the profit exchange result page: leaves the page with no
 * result (BaseWindowFragment.onPop).
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int switchId;
    public final Object owner;

    public NavigationClickListener(int switchId, Object owner) {
        this.switchId = switchId;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (switchId) {
            case 1:
                ((BaseWindowFragment) owner).onPop();
                return;
            default:
                throw new IllegalStateException("no navigation click for switch " + switchId);
        }
    }
}
