/*
 * Runnable that passes its fixed LinkedSpannableTextView to
 * LinkedSpannableTextView.runPostedUpdate when run.
 */
package linkspan;

import cn.jalvatra.android.widget.span.LinkedSpannableTextView;

public final class SpanClickRunnable implements Runnable {
    public final int kind;
    public final LinkedSpannableTextView textView;

    public SpanClickRunnable(LinkedSpannableTextView linkedSpannableTextView, int i) {
        this.kind = i;
        this.textView = linkedSpannableTextView;
    }

    @Override
    public final void run() {
        // Kind 0 and every other value make the same call, so kind does not change what run does.
        switch (this.kind) {
            case 0:
                LinkedSpannableTextView.runPostedUpdate(this.textView);
                return;
            default:
                LinkedSpannableTextView.runPostedUpdate(this.textView);
                return;
        }
    }
}
