/*
 * Lists withdrawal options in a RecyclerView, where each row shows a top image, a title and a tag
 * that appears when the option cannot be exchanged. A tap passes through WithdrawClickListener and
 * WithdrawClickCoroutine and reaches itemClickListener with the tapped model. The owner assigns
 * both public fields, and items starts empty.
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
import cn.jalvatra.android.features.profit.WithDrawModel;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WithdrawMoneyAdapter extends RecyclerView.Adapter<WithdrawViewHolder> {
    /**
     * WithdrawClickCoroutine reads this when it runs, and while it is null, taps do nothing.
     */
    public Function1<? super WithDrawModel, Unit> itemClickListener;
    public List<WithDrawModel> items = EmptyList.INSTANCE;

    @Override
    public final WithdrawViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_money, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new WithdrawViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(WithdrawViewHolder holder, int position) {
        final WithdrawViewHolder holder2 = holder;
        // The item's top image URL goes to Glide as it is, with no local fallback image.
        final WithDrawModel item = this.items.get(position);
        ((RequestBuilder) Glide.with(holder2.topImageView).load(item.getTopImageUrl()).fitCenter()).into(holder2.topImageView);
        // A null or empty title falls back to the amount with a 元 suffix, so money 10 shows "10元".
        String str = (item.getTitle() == null || item.getTitle().length() == 0) ? item.getMoney() + "元" : item.getTitle();
        TextView textView = holder2.titleView;
        textView.setText(str);
        final View itemView = holder2.itemView;
        if (itemView != null) {
            itemView.setOnClickListener(new WithdrawClickListener(itemView, itemView, this, item));
        }
        TextView textView2 = holder2.notEnoughMoneyTagView;
        // 8 is View.GONE and 0 is View.VISIBLE, so exchangeable options hide the tag and the
        // others show it. This is set on every bind because holders are reused.
        textView2.setVisibility(item.canExchange ? 8 : 0);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
