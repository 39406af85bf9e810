package level;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import com.airbnb.epoxy.EpoxyHolder;

/**
 * Binds a single title string. Both e overloads do the same work, so a change to one must go into
 * the other.
 */
public abstract class TitleModelBase extends EpoxyModelWithHolder {
    public String title;

    @Override
    public final void bind(Object holder) {
        TitleHolder titleHolder = (TitleHolder)holder;
        Intrinsics.checkNotNullParameter(titleHolder, "holder");
        KProperty<Object> property = TitleHolder.properties[0];
        ((TextView)titleHolder.titleView.getValue(titleHolder, property)).setText(this.title);
    }

    @Override
    public final void bind(EpoxyHolder holder) {
        TitleHolder titleHolder = (TitleHolder)holder;
        Intrinsics.checkNotNullParameter(titleHolder, "holder");
        KProperty<Object> property = TitleHolder.properties[0];
        ((TextView)titleHolder.titleView.getValue(titleHolder, property)).setText(this.title);
    }

    /**
     * Empty by default, so an unset model shows a blank title rather than null.
     */
    public TitleModelBase() {
        this.title = "";
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558785;
    }
}
