/*
 * Feeds a list of ExchangeMoneyModel into RecyclerView rows. Each row shows an icon loaded by
 * Glide, a title and a score cost, and gets a click listener built from the adapter and that row's
 * model. Callers assign items, and both getItemCount and onBindViewHolder read the current list,
 * so a new list only shows once RecyclerView is told to redraw.
 */
package app.profit;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvatra.android.features.profit.ExchangeMoneyModel;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

public final class ExchangeMoneyAdapter extends RecyclerView.Adapter {
    public Function1<? super ExchangeMoneyModel, Unit> itemClickListener;
    /**
     * Starts as an empty list, so the adapter reports zero rows until items is assigned.
     */
    public List<ExchangeMoneyModel> items = CollectionsKt.emptyList();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v2 = LayoutInflater.from(parent.getContext()).inflate(2131558652, parent, false);
        Intrinsics.checkNotNullExpressionValue(v2, "v");
        return new ExchangeMoneyViewHolder(v2);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ExchangeMoneyViewHolder holder = (ExchangeMoneyViewHolder) viewHolder;
        ExchangeMoneyModel data = this.items.get(i);
        ImageView view = holder.topImageView;
        ((RequestBuilder) Glide.with(view).load(data.getIconUrl()).fitCenter()).into(view);
        String string = data.getTitle();
        // A null or empty title falls back to the money value with the 元 suffix, e.g. money 5
        // gives "5元".
        if (string == null || string.length() == 0) {
            string = data.getMoney() + "元";
        }
        holder.titleView.setText(string);
        holder.integralView.setText(data.getNeedScore() + "积分");
        View itemView = holder.itemView;
        if (itemView != null) {
            // The listener is set again on each bind, so a recycled row clicks through with its
            // current model, not the one it held before.
            itemView.setOnClickListener(new ExchangeMoneyClickListener(itemView, itemView, this, data));
        }
    }
}
