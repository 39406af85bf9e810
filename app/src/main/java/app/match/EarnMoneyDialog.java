/*
 * Shows a dialog whose three buttons each report a different result through publishResult. bt_back
 * reports null, bt_one reports 1 and bt_two reports 2. Each button gets its own click listener,
 * which disables the button, launches the matching coroutine action and makes the button clickable
 * again 500 ms later. View lookups all go through the viewFinder held by this dialog.
 */
package app.match;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.jalvatra.android.R;
import app.ui.base.BaseRouterDialog;
import app.view2.ViewCache;
import app.view2.ViewLookup;

/**
 * "赚钱" dialog: 三个按钮 bt_back / bt_one / bt_two 分别以 null / 1 / 2 作为结果回传。
 */
public final class EarnMoneyDialog extends BaseRouterDialog implements ViewLookup {
    public final int themeResId = 2131951650;
    public final int layoutResId = 2131558472;
    /**
     * findView hands every lookup to this object, passing the owner and id straight through.
     */
    public final ViewCache viewFinder = new ViewCache();

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getThemeResId() {
        return this.themeResId;
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    public final <T extends View> T findView(@NonNull ViewLookup owner, int id) {
        return this.viewFinder.findView(owner, id);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null lookup leaves that button without a listener instead of throwing, and the other
        // two buttons are still wired.
        TextView first = findView(this, R.id.bt_back);
        if (first != null) {
            // The same view is passed twice: once as the button the listener disables, and once as
            // the target the action carries.
            first.setOnClickListener(new EarnMoneyResetClickListener(first, first, this));
        }
        TextView second = findView(this, R.id.bt_one);
        if (second != null) {
            second.setOnClickListener(new EarnMoneyOneClickListener(second, second, this));
        }
        TextView third = findView(this, R.id.bt_two);
        if (third != null) {
            third.setOnClickListener(new EarnMoneyTwoClickListener(third, third, this));
        }
    }

}
