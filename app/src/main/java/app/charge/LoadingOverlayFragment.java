/*
 * Gives ConsumeLogFragment its layout and shows or hides one container when the empty state is
 * requested.
 */
package app.charge;

import android.widget.LinearLayout;

import velralor.ConsumeLogFragment;

public final class LoadingOverlayFragment extends ConsumeLogFragment {
    public final int layoutId = 2131558947;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void showEmptyView() {
        // Silently does nothing if findView returns null.
        LinearLayout linearLayout = (LinearLayout) findView(this, 2131362357);
        if (linearLayout != null) {
            linearLayout.setVisibility(0);
        }
    }

    @Override
    public void hideEmptyView() {
        LinearLayout linearLayout = (LinearLayout) findView(this, 2131362357);
        if (linearLayout != null) {
            // GONE rather than INVISIBLE, so the hidden container also frees its layout space.
            linearLayout.setVisibility(8);
        }
    }
}
