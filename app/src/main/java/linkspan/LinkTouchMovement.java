/*
 * Decides when a tap on a link inside a TextView counts as a click. A down event stores the
 * ClickableSpan under the finger in pressedSpan, stores the time in lastDownTime and selects the
 * span's text. A move event drops the press if the finger leaves that span. The up event passes on
 * to LinkMovementMethod only while a span is still pressed and the press was short. Up and other
 * ending events always clear pressedSpan and the selection.
 */
package linkspan;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.internal.g_2;

public final class LinkTouchMovement extends LinkMovementMethod {
    public long lastDownTime = 0;
    public ClickableSpan pressedSpan;

    /**
     * Converts view coordinates into layout coordinates by removing the padding and adding the
     * scroll. It then picks the line under y and the nearest character offset on that line, so a
     * touch past the end of a line maps to that line's last offsets. Returns the first span
     * covering that offset, or null.
     */
    public static ClickableSpan findClickableSpan(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int x_new = x - textView.getTotalPaddingLeft();
        int y_new = y - textView.getTotalPaddingTop();
        int touchX = x_new + textView.getScrollX();
        int touchY = y_new + textView.getScrollY();
        Layout layout = textView.getLayout();
        int touchOffset = layout.getOffsetForHorizontal(layout.getLineForVertical(touchY), (float) touchX);
        ClickableSpan[] clickableSpanArr = (ClickableSpan[]) spannable.getSpans(touchOffset, touchOffset, ClickableSpan.class);
        if (!(clickableSpanArr == null || (clickableSpanArr.length == 0))) {
            return clickableSpanArr[0];
        }
        return null;
    }

    // A release within 500 ms of the press is passed on as a click; longer presses are not.
    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(spannable, "spannable");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        boolean result = false;
        int action = motionEvent.getAction();
        if (action == 0) {
            this.lastDownTime = System.currentTimeMillis();
            this.pressedSpan = findClickableSpan(textView, spannable, motionEvent);
            if (this.pressedSpan != null) {
                Selection.setSelection(spannable, spannable.getSpanStart(this.pressedSpan), spannable.getSpanEnd(this.pressedSpan));
            }
        } else if (action == 1) {
            if (System.currentTimeMillis() - this.lastDownTime < 500) {
                // The superclass finds the span under the release point and clicks it; its return
                // value is ignored.
                if (this.pressedSpan != null) super.onTouchEvent(textView, spannable, motionEvent);
            } else if (g_2.c) {
                Log.i("TOUCH_MOVEMENT", "invoke long click".toString());
            }
            this.pressedSpan = null;
            Selection.removeSelection(spannable);
        } else if (action != 2) {
            this.pressedSpan = null;
            Selection.removeSelection(spannable);
        } else {
            ClickableSpan span = findClickableSpan(textView, spannable, motionEvent);
            // A null span also differs from pressedSpan, so sliding off every link cancels the
            // press and a later release clicks nothing.
            if (this.pressedSpan != null && span != this.pressedSpan) {
                this.pressedSpan = null;
                Selection.removeSelection(spannable);
            }
        }
        if (this.pressedSpan != null) {
            result = true;
        }
        if (g_2.c) {
            String log = "event -> " + motionEvent + " action -> " + action + " result -> " + result;
            if (log != null) {
                Log.i("TOUCH_MOVEMENT", log.toString());
            }
        }
        // Down events always return false, and up and other ending events have already cleared
        // pressedSpan, so only a move that stays on the pressed span returns true.
        if (!result || action == 0) {
            return false;
        }
        return true;
    }
}
