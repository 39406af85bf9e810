package velralor;

import app.list.EpoxyViewHolder;
import bd.s_2;
import bd.z;
import gd.h_2;

public final class ConsumeLogViewHolder extends EpoxyViewHolder {
    public static final h_2<Object>[] viewProperties;

    public final EpoxyViewHolder.ViewBindingProperty costView = EpoxyViewHolder.viewById(2131362230);

    public final EpoxyViewHolder.ViewBindingProperty titleView = EpoxyViewHolder.viewById(2131363345);

    public final EpoxyViewHolder.ViewBindingProperty timeView = EpoxyViewHolder.viewById(2131363332);

    static {
        h_2[] propertyRefArr = new h_2[3];
        s_2 timeProperty = new s_2(ConsumeLogViewHolder.class, "time", "getTime()Landroid/widget/TextView;");
        z.a.getClass();
        propertyRefArr[0] = timeProperty;
        s_2 property = new s_2(ConsumeLogViewHolder.class, "title", "getTitle()Landroid/widget/TextView;");
        propertyRefArr[1] = property;
        property = new s_2(ConsumeLogViewHolder.class, "cost", "getCost()Landroid/widget/TextView;");
        propertyRefArr[2] = property;
        viewProperties = propertyRefArr;
    }
}
