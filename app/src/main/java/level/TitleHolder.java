/*
 * Holds a title row's text view, found by the title id, plus the single property reference that
 * TitleModelBase passes when reading it.
 */
package level;

import kotlin.reflect.KProperty;

import com.mobile.auth.R;

import app.list.EpoxyViewHolder;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class TitleHolder extends EpoxyViewHolder {
    public final EpoxyViewHolder.ViewDelegate titleView = EpoxyViewHolder.viewById(R.id.title);

    public static final KProperty<Object>[] properties = new KProperty[]{new PropertyReference1Impl(TitleHolder.class, "titleTv", "getTitleTv()Landroid/widget/TextView;", 0)};

}
