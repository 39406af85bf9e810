package app.call.ui2;

import android.widget.TextView;

import text.LogFormatter;

/**
 * Shows a count as "x0" for zero or below, through LogFormatter with "x" for 1 to 99, and "x99+"
 * above 99.
 */
public final class ReactionCountBinder extends bd.l_2 implements ad.l_2 {
    public final int count;

    public ReactionCountBinder(int i) {
        super(1);
        this.count = i;
    }

    @Override
    public final Object m(Object obj) {
        TextView textView = (TextView) obj;
        bd.k_2.f(textView, "it");
        int i = this.count;
        String str;
        if (i <= 0) {
            str = "x0";
        } else if (i <= 99) {
            str = LogFormatter.format("x", i);
        } else if (i > 99) {
            str = "x99+";
        } else {
            str = "";
        }
        textView.setText(str);
        return pc.m_2.a;
    }
}
