package level;

import android.widget.TextView;

import bd.k_2;

import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.v_2;

/**
 * Binds a single title string. Both e overloads do the same work, so a change to one must go into
 * the other.
 */
public abstract class TitleModelBase extends v_2 {
    public String title;

    @Override
    public final void e(Object holder) {
        TitleHolder titleHolder = (TitleHolder)holder;
        k_2.f(titleHolder, "holder");
        gd.h_2<Object> property = TitleHolder.properties[0];
        ((TextView)titleHolder.titleView.getValue(titleHolder, property)).setText(this.title);
    }

    @Override
    public final void e(s_2 holder) {
        TitleHolder titleHolder = (TitleHolder)holder;
        k_2.f(titleHolder, "holder");
        gd.h_2<Object> property = TitleHolder.properties[0];
        ((TextView)titleHolder.titleView.getValue(titleHolder, property)).setText(this.title);
    }

    /**
     * Empty by default, so an unset model shows a blank title rather than null.
     */
    public TitleModelBase() {
        this.title = "";
    }

    @Override
    public final int h() {
        return 2131558785;
    }
}
