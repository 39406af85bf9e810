/*
 * A custom FrameLayout made from XML: its two-argument constructor takes a LayoutInflater from the
 * given context and hands it, the check_in_item layout and the view itself to a helper, with the
 * view passed as the layout's parent.
 */
package cn.jalvatra.android.features.launcher.check;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.R;

import location.AppUtilsKt;

public final class CheckInItem extends FrameLayout {
    public CheckInItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        AppUtilsKt.inflateAttached(R.layout.check_in_item, from, this);
    }
}
