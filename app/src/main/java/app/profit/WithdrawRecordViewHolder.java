/*
 * Binds the withdraw record row's five views by id through delegate properties from the base
 * holder. Each delegate is read with getValue and the KProperty at the same index in
 * VIEW_PROPERTIES. That array must follow the field order: title, time, left integral, cost
 * integral, type icon.
 */
package app.profit;

import android.widget.ImageView;

import app.list.EpoxyViewHolder;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class WithdrawRecordViewHolder extends EpoxyViewHolder {
    public static final KProperty<Object>[] VIEW_PROPERTIES;
    public final ViewBindingProperty titleTextView = viewById(2131363345);
    public final ViewBindingProperty timeTextView = viewById(2131363332);
    public final ViewBindingProperty leftIntegralTextView = viewById(2131362617);
    public final ViewBindingProperty costIntegralTextView = viewById(2131362229);
    public final ViewBindingProperty typeIconImageView = viewById(2131363392);

    static {
        // Built once per class. The entries are only descriptors carrying each property's name and
        // getter signature, passed as the property argument to getValue.
        KProperty[] properties = new KProperty[5];
        properties[0] = new PropertyReference1Impl(WithdrawRecordViewHolder.class, "titleTextView", "getTitleTextView()Landroid/widget/TextView;", 0);
        properties[1] = new PropertyReference1Impl(WithdrawRecordViewHolder.class, "timeTextView", "getTimeTextView()Landroid/widget/TextView;", 0);
        properties[2] = new PropertyReference1Impl(WithdrawRecordViewHolder.class, "leftIntegralTextView", "getLeftIntegralTextView()Landroid/widget/TextView;", 0);
        properties[3] = new PropertyReference1Impl(WithdrawRecordViewHolder.class, "costIntegralTextView", "getCostIntegralTextView()Landroid/widget/TextView;", 0);
        properties[4] = new PropertyReference1Impl(WithdrawRecordViewHolder.class, "typeIconImageView", "getTypeIconImageView()Landroid/widget/ImageView;", 0);
        VIEW_PROPERTIES = properties;
    }

    public final ImageView getTypeIconImageView() {
        // Only the icon has a getter here; the text views are read through their delegate fields
        // directly.
        return (ImageView) this.typeIconImageView.getValue(this, VIEW_PROPERTIES[4]);
    }
}
