/*
 * A FrameLayout that wraps the layout_user_info resource. The constructor inflates it through
 * AppUtilsKt.inflateDetached with this view as parent and adds the result at wrap-content size.
 */
package cn.jalvatra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.R;

import location.AppUtilsKt;

public final class UserInfoView extends FrameLayout {

    /**
     * Only the (Context, AttributeSet) constructor exists, so code that creates this view must
     * pass an attribute set, which may be null.
     */
    public UserInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        addView(AppUtilsKt.inflateDetached((int) R.layout.layout_user_info, from, UserInfoView.this), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
