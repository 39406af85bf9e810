/*
 * Switches the rank dialog's pager when a tab in its radio group is checked. The button with one
 * id sends 1 to the pager's D call; any other checked id sends 0, both with false.
 */
package app.party3;

import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPagerFixed;

import kotlin.jvm.internal.Intrinsics;

public final class PagerTabListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * The dialog whose pager this drives; the pager is looked up through it on every check rather
     * than held here.
     */
    public final RankListContainerDialog host;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int zero = RankListContainerDialog.ZERO;
        RankListContainerDialog dialog = this.host;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (checkedId == 2131362144) {
            ((ViewPagerFixed) dialog.findView(dialog, 2131363004)).D(1, false);
        } else if (checkedId != 2131363057) {
            ((ViewPagerFixed) dialog.findView(dialog, 2131363004)).D(0, false);
        } else {
            ((ViewPagerFixed) dialog.findView(dialog, 2131363004)).D(0, false);
        }
    }

    public PagerTabListener(RankListContainerDialog dialog) {
        this.host = dialog;
    }
}
