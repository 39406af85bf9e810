package chat.session;

import android.widget.TextView;

public final class ComboCountTextBinder extends bd.l_2 implements ad.l_2 {
    public final int count;

    public ComboCountTextBinder(int count) {
        super(1);
        this.count = count;
    }

    @Override
    public final Object m(Object arg) {
        TextView textView = (TextView) arg;
        bd.k_2.f(textView, "it");
        int count = this.count;
        // Counts of zero or less show "x0", and counts above 99 show "x99+". For example, 150
        // shows "x99+".
        textView.setText(count <= 0 ? "x0" : count <= 99 ? j.g_2.a("x", count) : count > 99 ? "x99+" : "");
        return pc.m_2.a;
    }
}
