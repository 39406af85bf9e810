/*
 * Shows a list of VipCommodity rows in a RecyclerView and lets the user pick one.
 * onCreateViewHolder inflates a row and VipItemViewHolder caches its six views. onBindViewHolder
 * fills those views from the row's VipSpec and attaches a VipItemClickListener carrying the row
 * position. A tap launches VipItemSelectCoroutine, which rewrites the isSelected flag of every
 * item in the shared list and calls notifyDataSetChanged. Every row is then rebound, so the new
 * selection reaches the views. VipItemResetRunnable makes a tapped container clickable again after
 * the listener's delay.
 */
package app.charge;

import kotlin.jvm.functions.Function2;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.R;
import cn.jalvatra.android.config.VipSpec;

import app.pay.vip.VipCommodity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;

public final class VipItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and mutated in place by the selection coroutine; the constructor stores
     * the caller's list without copying it.
     */
    public final List<VipCommodity> items;
    /**
     * Set on every row container at each bind as its minimum height in pixels.
     */
    public final int minHeight;

    /**
     * The raw ArrayList is used as the item list; its elements are read and cast as VipCommodity,
     * so it must hold only those.
     */
    public VipItemAdapter(int minHeight, ArrayList items) {
        this.items = items;
        this.minHeight = minHeight;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come only from onCreateViewHolder, which always returns a VipItemViewHolder, so
        // this cast holds.
        VipItemViewHolder vipHolder = (VipItemViewHolder) holder;
        List<VipCommodity> items = this.items;
        VipSpec vipSpec = items.get(position).spec;
        String title = vipSpec.getTitle();
        String subtitle = vipSpec.getSubtitle();
        // Prefer the subtitle, fall back to the title
        boolean isEmpty = subtitle == null || subtitle.length() == 0;
        String finalStr = isEmpty ? "" : subtitle;
        // Example: a null subtitle with title "Pro" gives "Pro"; subtitle "3 days" with title
        // "Pro" gives "3 days"; both empty gives "".
        if (isEmpty && title != null && title.length() != 0) {
            finalStr = title;
        }
        TextView rewardsText = vipHolder.rewardsText;
        rewardsText.setText(finalStr);
        // When both strings are empty, the text is made INVISIBLE rather than GONE, so the row
        // keeps the same layout space.
        boolean shouldHideRewards = (title == null || title.length() == 0) && (subtitle == null || subtitle.length() == 0);
        rewardsText.setVisibility(shouldHideRewards ? View.INVISIBLE : View.VISIBLE);

        vipHolder.titleText.setText(vipSpec.getPrice());

        TextView saveText = vipHolder.saveText;
        // Holders are recycled, so the flag is ORed into the existing paint flags; setting it
        // again on a rebind changes nothing.
        saveText.setPaintFlags(saveText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        saveText.setText(vipSpec.getOriginalPrice());
        String originalPrice = vipSpec.getOriginalPrice();
        boolean isPriceEmpty = originalPrice == null || originalPrice.length() == 0;
        // A null or empty original price hides the struck-through text but keeps its space.
        saveText.setVisibility(isPriceEmpty ? View.INVISIBLE : View.VISIBLE);

        // Only a discount rate of exactly 0.0f selects getFreePriceText(); every other value,
        // including negative ones, selects getPriceText().
        String priceText = vipSpec.getDiscountRate() == 0.0f ?
                vipSpec.getFreePriceText() :
                vipSpec.getPriceText();
        vipHolder.priceText.setText(priceText);

        // The selected look comes only from the item flag, which the selection coroutine rewrites
        // before asking for a rebind.
        boolean isSelected = items.get(position).isSelected;
        View container = vipHolder.itemContainer;
        container.setSelected(isSelected);
        container.setMinimumHeight(this.minHeight);
        // A new listener is attached on every bind with this bind's position; because a selection
        // rebinds all rows, each row's listener is refreshed. The container is passed both as the
        // view to disable and as the view handed to the coroutine.
        container.setOnClickListener(new VipItemClickListener(container, container, this, position));

        boolean hasCountdown = vipSpec.hasCountdown();
        // INVISIBLE keeps the timer's space, so rows with and without a countdown lay out alike.
        vipHolder.discountTimer.setVisibility(hasCountdown ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131558724, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new VipItemViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class VipItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView discountTimer;
        public final View itemContainer;
        public final TextView priceText;
        public final TextView rewardsText;
        public final TextView saveText;
        public final TextView titleText;

        /**
         * Each view is looked up once and checked. A layout missing any of the six ids fails here
         * with a NullPointerException from Intrinsics rather than at bind time.
         */
        public VipItemViewHolder(View view) {
            super(view);
            View rewardsView = view.findViewById(R.id.rewardsTextView);
            Intrinsics.checkNotNullExpressionValue(rewardsView, "itemView.findViewById(R.id.rewardsTextView)");
            this.rewardsText = (TextView) rewardsView;
            View titleView = view.findViewById(R.id.vipTitleTextView);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.vipTitleTextView)");
            this.titleText = (TextView) titleView;
            View saveView = view.findViewById(R.id.saveTextView);
            Intrinsics.checkNotNullExpressionValue(saveView, "itemView.findViewById(R.id.saveTextView)");
            this.saveText = (TextView) saveView;
            View priceView = view.findViewById(R.id.priceTextView);
            Intrinsics.checkNotNullExpressionValue(priceView, "itemView.findViewById(R.id.priceTextView)");
            this.priceText = (TextView) priceView;
            View containerView = view.findViewById(R.id.itemContainer);
            Intrinsics.checkNotNullExpressionValue(containerView, "itemView.findViewById(R.id.itemContainer)");
            this.itemContainer = containerView;
            View timerView = view.findViewById(R.id.discountTimer);
            Intrinsics.checkNotNullExpressionValue(timerView, "itemView.findViewById(R.id.discountTimer)");
            this.discountTimer = (TextView) timerView;
        }
    }

    /**
     * Posted by VipItemClickListener to restore clickability on the tapped container after its 500
     * ms delay.
     */
    public static final class VipItemResetRunnable implements Runnable {
        public final View view;

        public VipItemResetRunnable(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            this.view.setClickable(true);
        }
    }

    @DebugMetadata(c = "cn.jalvatra.android.theme.payment.VipItemAdapter$onBindViewHolder$lambda$6$$inlined$OnClick$default$1$1", f = "VipItemAdapter.kt", l = {}, m = "invokeSuspend")
    public static final class VipItemSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View view;
        public final VipItemAdapter adapter;
        public final int position;

        // Built with a null continuation by the click listener; create makes the copy that runs.
        public VipItemSelectCoroutine(View view, Continuation continuation, VipItemAdapter adapter, int position) {
            super(2, continuation);
            this.view = view;
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new VipItemSelectCoroutine(this.view, continuation, this.adapter, this.position);
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            // Runs a fresh copy bound to the given continuation, with Unit as the resumed value.
            return ((VipItemSelectCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            int selectedIndex;
            int index = 0;

            ResultKt.throwOnFailure(result);

            // A negative position is clamped to 0, so the first item gets selected. A position at
            // or past the list size matches no index and leaves every item unselected.
            selectedIndex = position;
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }

            // Mark only the tapped item as selected
            for (Object item : adapter.items) {
                int currentIndex = index;
                index++;

                // currentIndex only turns negative if the int count wrapped past
                // Integer.MAX_VALUE; throwIndexOverflow then throws, so the following throw null
                // is never reached.
                if (currentIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                ((VipCommodity) item).isSelected = (selectedIndex == currentIndex);
            }

            // Rebinding every row is what carries the new flags to container.setSelected; without
            // it the views would keep the old selection.
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
    }
}
