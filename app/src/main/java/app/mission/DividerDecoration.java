/*
 * Draws a band behind the visible children of a RecyclerView, joining them into one track. Each
 * child's band sits at 58% of the child's height. The first attached child gets the band only from
 * its center to its right edge, and the last only from its left edge to its center, so the track
 * starts and ends at item centers. The paint and thickness are built once in the constructor and
 * reused on every draw.
 */
package app.mission;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.SizeUtils;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class DividerDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint;
    public final int dividerWidth;

    public DividerDecoration() {
        super();
        // Converted to pixels once; the drawn band is 1.16 times this value tall, as the top and
        // bottom lines below show.
        this.dividerWidth = SizeUtils.dp2px(6);
        this.paint = new Paint();
        this.paint.setColor(Color.parseColor("#FDCC04"));
    }

    // 在条目之间绘制连接线：首项只画右半段，末项只画左半段
    @Override
    public final void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        final Iterator<View> children = ViewGroupKt.getChildren(parent).iterator();
        int index = 0;
        while (children.hasNext()) {
            View child = children.next();
            final int position = index++;
            // position can only go negative if the int counter wraps past its maximum.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // For height h and width value w, top is (h−w)·0.58 and bottom is (h+w)·0.58 below the
            // child's top; for example, h=100 and w=18 give 47.56 and 68.44, a 20.88 px band
            // centered at 58.
            float top = (float) child.getTop() + ((float) (child.getHeight() - dividerWidth)) * 0.58f;
            float bottom =
                    (float) child.getTop() + ((float) (child.getHeight() + dividerWidth)) * 0.58f;
            // position counts attached children in their order in the parent, not adapter
            // positions, so the half bar falls on the first child currently laid out.
            if (position == 0) {
                final float left = (float) child.getLeft();
                // 绘制半个分割线
                c.drawRect(left + ((float) child.getWidth()) / 2.0f, top, (float) child.getRight(), bottom, paint);
            } else {
                int childCount = parent.getChildCount();
                // With a single child, position 0 takes the first branch, so only the right half
                // is drawn.
                if (position == childCount - 1) {
                    final float left = (float) child.getLeft();
                    float right1 = (float) child.getLeft();
                    // 绘制另一个半个分割线
                    c.drawRect(left, top, right1 + ((float) child.getWidth()) / 2.0f, bottom, paint);
                } else {
                    // draw line
                    c.drawRect((float) child.getLeft(), top, (float) child.getRight(), bottom, paint);
                }
            }
        }
    }
}
