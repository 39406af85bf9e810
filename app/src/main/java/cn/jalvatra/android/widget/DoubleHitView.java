/*
 * Inflates a layout holding a top icon, a count text and a progress view, and keeps the icon and
 * text so callers can configure them through a block they pass in.
 */
package cn.jalvatra.android.widget;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.auth.R;

import kotlin.Unit;

public final class DoubleHitView extends FrameLayout {
    public final ImageView topIcon;
    public final TextView doubleHitText;

    public DoubleHitView(Context context) {
        this(context, null);
    }

    public DoubleHitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleHitView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style, 0);
        // Inflating with this as root must come before the lookups, which search the attached
        // children.
        LayoutInflater.from(context).inflate(R.layout.double_hit_view_ex, this);
        this.topIcon = (ImageView) this.findViewById(R.id.topIconImage);
        this.doubleHitText = (TextView) this.findViewById(R.id.doubleHitText);
        Circular circle = (Circular) this.findViewById(R.id.circleProgressView);
    }


    /**
     * Runs block on the cached count text view right away; setUpTopIcon does the same for the
     * icon.
     */
    public final void setUpDoubleHitCountTimes(Function1<? super TextView, Unit> block) {
        block.invoke(this.doubleHitText);
    }

    public final void setUpTopIcon(Function1<? super ImageView, Unit> block) {
        block.invoke(this.topIcon);
    }
}
