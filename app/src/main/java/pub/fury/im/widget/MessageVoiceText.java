package pub.fury.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Voice message bubble text: the duration in seconds beside a voice mark. Set side, duration and
 * isSelf, then call refresh().
 */
public final class MessageVoiceText extends AppCompatTextView {
    /** 1 for a message sent by the current user (mark on the right), 0 for a received one. */
    public int side;
    /** Length of the voice message in seconds. */
    public int duration;
    /** True when the bubble belongs to the current user; its text is white then. */
    public boolean isSelf;

    public MessageVoiceText(Context context) {
        this(context, null);
    }

    public MessageVoiceText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setCompoundDrawablePadding((int) (getResources().getDisplayMetrics().density * 6));
    }

    /**
     * Shows the duration as 12" and puts the voice mark on the sender's side.
     */
    public final void refresh() {
        setText(duration + "\"");
        setTextColor(isSelf ? Color.WHITE : Color.BLACK);
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.OVAL);
        mark.setColor(isSelf ? Color.WHITE : Color.DKGRAY);
        int size = (int) (getResources().getDisplayMetrics().density * 8);
        mark.setSize(size, size);
        Drawable none = null;
        if (side == 1) {
            setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            setCompoundDrawablesWithIntrinsicBounds(none, none, mark, none);
        } else {
            setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            setCompoundDrawablesWithIntrinsicBounds(mark, none, none, none);
        }
    }
}
