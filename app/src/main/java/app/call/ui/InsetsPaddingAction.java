/*
 * Applies the system window top inset to the call screen. The view being laid out loses its top
 * padding, and the inset becomes the top padding of the video container for video calls or of the
 * voice layout otherwise. Left, right and bottom padding are kept on every view, and the insets
 * are returned unchanged.
 */
package app.call.ui;

import kotlin.jvm.functions.Function3;

import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Lambda;

import androidx.core.view.WindowInsetsCompat;

import calltype.CallTypes;

public final class InsetsPaddingAction extends Lambda implements Function3 {
    public final CallUI callUi;

    public InsetsPaddingAction(CallUI callUI) {
        super(3);
        this.callUi = callUI;
    }

    @Override
    public final Object invoke(Object v, Object insets, Object padding) {
        View view = (View) v;
        WindowInsetsCompat windowInsetsCompat = (WindowInsetsCompat) insets;
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        int defaultTop = 0;
        view.setPadding(paddingLeft, 0, paddingRight, paddingBottom);
        CallUI callUI = this.callUi;
        if (CallTypes.isVideo(callUI.getCallType())) {
            // 视频通话：远端视频容器
            View container = (FrameLayout) callUI.findCachedView(callUI, 2131363457);
            WindowInsets windowInsets = windowInsetsCompat.toWindowInsets();
            // If the insets cannot be converted, top falls back to 0; for example, a 72 px status
            // bar inset gives the container a top padding of 72 while the view itself gets 0.
            int top = windowInsets != null ? windowInsets.getSystemWindowInsetTop() : defaultTop;
            container.setPadding(container.getPaddingLeft(), top, container.getPaddingRight(), container.getPaddingBottom());
        } else {
            // 语音通话界面
            View voiceUI = (LinearLayout) callUI.findCachedView(callUI, 2131363527);
            WindowInsets windowInsets = windowInsetsCompat.toWindowInsets();
            int top = windowInsets != null ? windowInsets.getSystemWindowInsetTop() : defaultTop;
            voiceUI.setPadding(voiceUI.getPaddingLeft(), top, voiceUI.getPaddingRight(), voiceUI.getPaddingBottom());
        }
        return windowInsetsCompat;
    }
}
