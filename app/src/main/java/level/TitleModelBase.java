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
     * Epoxy's unbind hands the holder on to the typed form, which the generated model overrides.
     */
    @Override
    public void unbind(Object holder) {
        unbind((TitleHolder) holder);
    }

    /** A title row holds no resources, so there is nothing to release here. */
    public void unbind(TitleHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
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
