/*
 * Recycler adapter that shows each emotional question as a title followed by one inflated row per
 * answer. An answer row shows the check icon and the accent colour when the answer's selected flag
 * is set. Each row gets an EmotionAnswerClickListener that carries the question position and the
 * answer index. Items starts as an empty list, so nothing is shown until it is replaced and the
 * list is redrawn.
 */
package app.profile.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvatra.android.R;
import cn.jalvatra.android.api.profile.EmotionAnswer;
import cn.jalvatra.android.api.profile.EmotionalQA;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EmotionalQaAdapter extends RecyclerView.Adapter {
    /**
     * Read by position in onBindViewHolder and counted by getItemCount, so both always see the
     * same list.
     */
    public List<EmotionalQA> items = CollectionsKt.emptyList();
    public Function0<Unit> onChanged;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        EmotionalQaViewHolder emotionalQaViewHolder = (EmotionalQaViewHolder) holder;
        EmotionalQA emotionalQA = this.items.get(i);
        String title = emotionalQA.getTitle();
        TextView textView = emotionalQaViewHolder.titleView;
        textView.setText(title);
        LinearLayout linearLayout = emotionalQaViewHolder.choicesContainer;
        // Holders are reused, so answer rows left from an earlier binding are removed first.
        // Without this step, the rows would pile up on every rebind.
        linearLayout.removeAllViews();
        Iterable<EmotionAnswer> answers = emotionalQA.getAnswers();
        // A null answer list leaves the question with its title and no answer rows.
        if (answers != null) {
            int i2 = 0;
            for (EmotionAnswer emotionAnswer : answers) {
                int i3 = i2 + 1;
                // Guards the running answer index against int wrap-around, which can only happen
                // past Integer.MAX_VALUE answers.
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                EmotionAnswer emotionAnswer2 = emotionAnswer;
                // Inflated without attaching, so that addView below attaches each row exactly
                // once. PropertyItemEpoxyModel returns this same layout id as its default layout.
                View inflate = LayoutInflater.from(linearLayout.getContext()).inflate(2131558706, (ViewGroup) linearLayout, false);
                View findViewById = inflate.findViewById(R.id.titleTextView);
                Intrinsics.checkNotNullExpressionValue(findViewById, "v.findViewById(R.id.titleTextView)");
                TextView textView2 = (TextView) findViewById;
                View findViewById2 = inflate.findViewById(R.id.checkedView);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "v.findViewById(R.id.checkedView)");
                ImageView imageView = (ImageView) findViewById2;
                textView2.setText(emotionAnswer2.getText());
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an unselected row keeps the icon's
                // space and its text stays aligned with the selected rows.
                imageView.setVisibility(emotionAnswer2.selected ? 0 : 4);
                if (emotionAnswer2.selected) {
                    textView2.setTextColor(Color.parseColor("#FF3479"));
                } else {
                    textView2.setTextColor(Color.parseColor("#333333"));
                }
                // The listener receives the row view twice, this adapter, the question position i
                // and the answer index i2. For example, the second answer of the first question
                // receives 0 and 1.
                inflate.setOnClickListener(new EmotionAnswerClickListener(inflate, inflate, this, i, i2));
                linearLayout.addView(inflate);
                i2 = i3;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // One holder per question; its title and container views are looked up once, in
        // EmotionalQaViewHolder.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558705, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new EmotionalQaViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /** Redraws every row from the current items (after an answer was picked). */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
