/*
 * Holds the text and icon of one withdraw record row and writes them into a
 * WithdrawRecordViewHolder when Epoxy binds it; getDefaultLayout supplies the row layout.
 * Subclasses supply the setters. bind reads the title, time, left and cost views through the
 * holder's delegates, passing the matching VIEW_PROPERTIES entry.
 */
package app.profit;

import android.widget.TextView;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

public abstract class WithdrawRecordBaseModel extends EpoxyModelWithHolder<WithdrawRecordViewHolder> {
    public final String iconUrl;
    public String integralCostStr;
    public String integralLeftStr;
    public String timeStr;
    public String titleStr;

    @Override
    public final int getDefaultLayout() {
        return 2131558733;
    }

    /**
     * Every string starts non-null, so bind never gets null text from the defaults.
     */
    public WithdrawRecordBaseModel() {
        this.iconUrl = "";
        this.titleStr = "";
        this.timeStr = "";
        this.integralCostStr = "";
        this.integralLeftStr = "";
    }

    @Override
    public final void bind(WithdrawRecordViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // An empty iconUrl hides the icon view (8 is View.GONE) and skips loading. Otherwise the
        // view is made visible (0) before Glide loads into it, so a recycled row does not keep a
        // hidden icon.
        if (this.iconUrl.length() == 0) {
            holder.getTypeIconImageView().setVisibility(8);
        } else {
            holder.getTypeIconImageView().setVisibility(0);
            Glide.with(holder.getTypeIconImageView()).load(this.iconUrl).into(holder.getTypeIconImageView());
        }
        ((TextView) holder.titleTextView.getValue(holder, WithdrawRecordViewHolder.VIEW_PROPERTIES[0])).setText(this.titleStr);
        ((TextView) holder.timeTextView.getValue(holder, WithdrawRecordViewHolder.VIEW_PROPERTIES[1])).setText(this.timeStr);
        ((TextView) holder.leftIntegralTextView.getValue(holder, WithdrawRecordViewHolder.VIEW_PROPERTIES[2])).setText(this.integralLeftStr);
        ((TextView) holder.costIntegralTextView.getValue(holder, WithdrawRecordViewHolder.VIEW_PROPERTIES[3])).setText(this.integralCostStr);
    }
}
