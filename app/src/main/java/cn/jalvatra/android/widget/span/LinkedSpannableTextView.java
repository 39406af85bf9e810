package cn.jalvatra.android.widget.span;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import linkspan.LinkTouchMovement;

/**
 * Text view whose link spans are clicked through a LinkTouchMovement: touches on a link go to
 * the movement, every other touch is handled as on a plain text view (so the row stays
 * clickable and long-clickable).
 */
public class LinkedSpannableTextView extends AppCompatTextView {
    public LinkTouchMovement linkTouchMovement;

    public LinkedSpannableTextView(Context context) {
        super(context);
    }

    public LinkedSpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkedSpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setLinkTouchMovementMethod(LinkTouchMovement movement) {
        this.linkTouchMovement = movement;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LinkTouchMovement movement = this.linkTouchMovement;
        CharSequence text = getText();
        // When the movement is also the view's movement method, TextView already routes to it.
        if (movement != null && movement != getMovementMethod() && text instanceof Spannable
                && movement.onTouchEvent(this, (Spannable) text, event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Redraws the view after a span's pressed state changed.
     */
    public static void runPostedUpdate(LinkedSpannableTextView textView) {
        textView.invalidate();
    }
}
