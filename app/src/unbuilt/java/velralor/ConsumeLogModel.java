package velralor;

import android.widget.TextView;

import bd.k_2;
import com.airbnb.epoxy.v_2;
import gd.h_2;

public abstract class ConsumeLogModel extends v_2<ConsumeLogViewHolder> {

    public String costStr = "";

    public String timeStr = "";

    public String titleStr = "";

    @Override
    public final void e(ConsumeLogViewHolder consumeLogViewHolder) {
        k_2.f(consumeLogViewHolder, "holder");
        h_2<Object>[] viewProperties = ConsumeLogViewHolder.viewProperties;
        TextView textView = (TextView) consumeLogViewHolder.timeView.getValue(consumeLogViewHolder, viewProperties[0]);
        textView.setText(timeStr);

        textView = (TextView) consumeLogViewHolder.titleView.getValue(consumeLogViewHolder, viewProperties[1]);
        textView.setText(titleStr);

        textView = (TextView) consumeLogViewHolder.costView.getValue(consumeLogViewHolder, viewProperties[2]);
        textView.setText(costStr);
    }

    @Override
    public final int h() {
        return 2131558636;
    }
}
