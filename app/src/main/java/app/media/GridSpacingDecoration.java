/*
 * RecyclerView decoration for a grid of spanCount columns. getItemOffsets spreads spacingPx
 * between the columns and above every row but the first. onDraw paints thin rectangles beside or
 * under the children, skipping the last child. The constructor's last argument is a bit mask
 * choosing which values take their defaults.
 */
package app.media;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.Iterator;

import app.view.ViewSequence;
import kotlin.jvm.internal.Intrinsics;
import viewtree.ViewGroupChildren;
import kotlin.collections.CollectionsKt;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final boolean includeEdge;
    public final float lineWidth;
    public final Paint paint;
    public final int spacingPx;
    public final int spanCount;

    // The bits of i2 select the default value for the line width (2), colour (4), includeEdge (8) and spacing (16).
    public GridSpacingDecoration(int spanCount, boolean z, int i, int i2) {
        boolean z2 = (i2 & 8) != 0 ? false : z;
        // With bit 16 set, the spacing is 2 dp converted to pixels for the current display.
        i = (i2 & 16) != 0 ? SizeUtils.dp2px(2) : i;
        // No argument sets the line width: it is 2 px when bit 2 is set, otherwise 0.
        float f = (i2 & 2) != 0 ? 2.0f : 0.0f;
        // The colour likewise comes only from bit 4; without that bit the paint colour is 0.
        int parseColor = (i2 & 4) != 0 ? Color.parseColor("#0A3F4557") : 0;
        this.spanCount = spanCount;
        this.lineWidth = f;
        this.includeEdge = z2;
        this.spacingPx = i;
        Paint paint = new Paint();
        paint.setColor(parseColor);
        this.paint = paint;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int d = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
        int i = d % this.spanCount;
        int i2 = this.spacingPx;
        // Each column gets left = column * spacing / spanCount and right = spacing - (column + 1)
        // * spacing / spanCount. The right gap of one column plus the left gap of the next always
        // make one full spacing, and the outer edges get 0. With 3 columns and 6 px, column 0 gets
        // 0 and 4, column 1 gets 2 and 2, and column 2 gets 4 and 0.
        outRect.left = (i * i2) / this.spanCount;
        outRect.right = i2 - (((i + 1) * i2) / this.spanCount);
        // Positions from spanCount on lie below the first row, so only they get a top gap.
        if (d >= this.spanCount) {
            outRect.top = i2;
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // i is the child's index within this sequence, not the adapter position used by
        // getItemOffsets.
        ViewSequence children = ViewGroupChildren.childrenOf(parent);
        Iterator<View> iterator = children.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            View view2 = iterator.next();
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Recounts the children on every pass to find the index of the last one.
            Iterator<View> it = children.iterator();
            int i3 = 0;
            while (it.hasNext()) {
                it.next();
                i3++;
                if (i3 < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
            int i4 = i3 - 1;
            // No divider after the last child.
            if (i != i4) {
                // i2 is the 1-based index, so a remainder of 0 marks a child that ends a row: with
                // spanCount 3, that is the third child, the sixth and so on.
                int i5 = i2 % this.spanCount;
                Paint paint = this.paint;
                if (i5 == 0) {
                    // For a row-ending child, includeEdge draws a band across the parent's padded
                    // width at the child's bottom; otherwise a line runs down the child's right
                    // edge over the parent's padded height.
                    if (this.includeEdge) {
                        int paddingLeft = parent.getPaddingLeft();
                        int width = parent.getWidth() - parent.getPaddingRight();
                        int bottom = view2.getBottom();
                        canvas.drawRect(paddingLeft, view2.getBottom() + this.lineWidth, width, bottom, paint);
                    } else {
                        int right = view2.getRight();
                        int height = parent.getHeight() - parent.getPaddingBottom();
                        canvas.drawRect(right, parent.getPaddingTop() + 0, right + this.lineWidth, height, paint);
                    }
                } else if (this.includeEdge) {
                    // For other children, includeEdge draws a line down the right edge; otherwise
                    // a line runs along the bottom edge.
                    int right2 = view2.getRight();
                    canvas.drawRect(right2, view2.getTop(), right2 + this.lineWidth, view2.getBottom(), paint);
                } else {
                    canvas.drawRect(view2.getLeft(), view2.getBottom(), view2.getRight(), view2.getBottom() + this.lineWidth, paint);
                }
            }
            i = i2;
        }
    }
}
