/*
 * Item decoration that adds vertical spacing to chat list rows. The spacing is 8 dp, converted to
 * pixels once at construction. Rows containing a call view get none.
 */
package app.chat4;


import cn.jalvatra.android.R;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.SizeUtils;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration() {
        this.spacing = SizeUtils.dp2px(8);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Items holding a call view get no spacing.
        if (view.findViewById(R.id.right_call) != null) {
            outRect.set(0, 0, 0, 0);
        } else {
            // Half the spacing goes on top and half on the bottom, so two adjacent rows sit one
            // full spacing apart. With integer division, 24 px gives 12 on each side, while 21 px
            // gives 10 on each side and a gap of 20.
            outRect.set(0, this.spacing / 2, 0, this.spacing / 2);
        }
    }
}
