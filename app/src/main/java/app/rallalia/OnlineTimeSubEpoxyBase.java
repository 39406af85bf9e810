/*
 * Epoxy model base that shows a single time string in one TextView. Both bind overloads fetch the
 * text view through the holder's delegate and set timeStr on it.
 */
package app.rallalia;

import android.widget.TextView;

import cn.jalvatra.android.R;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public abstract class OnlineTimeSubEpoxyBase extends EpoxyModelWithHolder {
    /**
     * Empty by default, so a model whose text was never set shows no text.
     */
    public String timeStr = "";

    @Override
    public final void bind(Object o) {
        OnlineTimeSubViewHolder holder = (OnlineTimeSubViewHolder) o;
        Intrinsics.checkNotNullParameter(holder, "holder");
        KProperty<Object> property = OnlineTimeSubViewHolder.delegatedProperties[0];
        ((TextView) holder.timeTextView.getValue(holder, property)).setText(this.timeStr);
    }

    @Override
    public final void bind(EpoxyHolder o) {
        OnlineTimeSubViewHolder holder = (OnlineTimeSubViewHolder) o;
        Intrinsics.checkNotNullParameter(holder, "holder");
        KProperty<Object> property = OnlineTimeSubViewHolder.delegatedProperties[0];
        ((TextView) holder.timeTextView.getValue(holder, property)).setText(this.timeStr);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_online_time_sub;
    }
}
