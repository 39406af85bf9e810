/*
 * Lists diamond exchange offers in a RecyclerView, where each row shows an icon, a title and its
 * points cost. A tap passes through ExchangeDiamondClickListener and ExchangeDiamondClickCoroutine
 * and reaches itemClickListener with the tapped model. The owner assigns both public fields.
 */
package app.profit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import cn.jalvatra.android.R;
import cn.jalvatra.android.features.profit.ExchangeDiamondsModel;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExchangeDiamondAdapter extends RecyclerView.Adapter<ExchangeDiamondViewHolder> {
    /**
     * ExchangeDiamondClickCoroutine reads this at click time, so it may be assigned after rows are
     * bound. While it is null, taps do nothing.
     */
    public Function1<? super ExchangeDiamondsModel, Unit> itemClickListener;
    /**
     * Starts as the empty list, so getItemCount returns 0 until the owner assigns real data.
     */
    public List<ExchangeDiamondsModel> items = EmptyList.INSTANCE;

    @Override
    public final ExchangeDiamondViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_diamond, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new ExchangeDiamondViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(ExchangeDiamondViewHolder holder, int position) {
        final ExchangeDiamondViewHolder holder2 = holder;
        final ExchangeDiamondsModel item = this.items.get(position);
        // A null or empty icon URL falls back to the local ic_diamond_big image, and either image
        // is loaded with fitCenter.
        if (item.getIconUrl() == null || item.getIconUrl().length() == 0) {
            ((RequestBuilder) Glide.with(holder2.topImageView).load(R.drawable.ic_diamond_big).fitCenter()).into(holder2.topImageView);
        } else {
            ((RequestBuilder) Glide.with(holder2.topImageView).load(item.getIconUrl()).fitCenter()).into(holder2.topImageView);
        }
        boolean z = true;
        if (item.getTitle() == null || item.getTitle().length() == 0) {
            z = false;
        }
        // z is true only for a non-empty title, which is then shown as it is. Otherwise the coin
        // count gets a suffix, so coin 100 shows "100钻石".
        String str = z ? item.getTitle() : item.getCoin() + "钻石";
        TextView textView = holder2.titleView;
        textView.setText(str);
        // The cost always gets the 积分 suffix, so needScore 50 shows "50积分".
        String str2 = item.getNeedScore() + "积分";
        TextView textView2 = holder2.integralView;
        textView2.setText(str2);
        final View itemView = holder2.itemView;
        if (itemView != null) {
            // The row view serves as both the view to throttle and the view handed to the
            // coroutine. A new listener replaces the previous one on each bind, so a recycled row
            // reports its new item.
            itemView.setOnClickListener(new ExchangeDiamondClickListener(itemView, itemView, this, item));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
