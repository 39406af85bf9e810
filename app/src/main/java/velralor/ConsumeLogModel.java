/*
 * Epoxy model for one consume log row: bind writes the time, title and cost strings into the
 * holder's three TextViews.
 */
package velralor;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public abstract class ConsumeLogModel extends EpoxyModelWithHolder<ConsumeLogViewHolder> {

    /**
     * The fields start empty so that bind has text even if no setter has run.
     */
    public String costStr = "";

    public String timeStr = "";

    public String titleStr = "";

    @Override
    public final void bind(ConsumeLogViewHolder consumeLogViewHolder) {
        Intrinsics.checkNotNullParameter(consumeLogViewHolder, "holder");
        // Indices 0, 1 and 2 must follow the order time, title, cost in which ConsumeLogViewHolder
        // fills this array.
        KProperty<Object>[] viewProperties = ConsumeLogViewHolder.viewProperties;
        TextView textView = (TextView) consumeLogViewHolder.timeView.getValue(consumeLogViewHolder, viewProperties[0]);
        textView.setText(timeStr);

        textView = (TextView) consumeLogViewHolder.titleView.getValue(consumeLogViewHolder, viewProperties[1]);
        textView.setText(titleStr);

        textView = (TextView) consumeLogViewHolder.costView.getValue(consumeLogViewHolder, viewProperties[2]);
        textView.setText(costStr);
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558636;
    }
}
