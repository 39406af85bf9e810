/*
 * RecyclerView adapter for a question test. Row 0 is a start row, and each later row shows one
 * question from the list with its answers as tappable rows. Binding gives every button and answer
 * row a click listener that launches a short coroutine. Those coroutines call the public callback
 * fields, or, for answers, rewrite the selection flags and refresh the list. The answer objects
 * are shared state: ChoiceClickCoroutine writes their selected flags, and onBindViewHolder reads
 * them to color each choice.
 */
package app.profile.edit;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvatra.android.api.profile.EmotionAnswer;
import cn.jalvatra.android.api.profile.EmotionalQA;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EmotionTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; changes made to the list elsewhere appear on the next refresh.
     */
    public final List<EmotionalQA> questions;

    /**
     * Optional hooks set by the host; a null hook makes the matching click do nothing but its 500
     * ms debounce.
     */
    public Function0<Unit> onChoiceSelected;
    public Function0<Unit> onNextClick;
    public Function0<Unit> onFinishClick;
    public Function0<Unit> onStartClick;
    /**
     * Row 0 uses this type; every other row uses VIEW_TYPE_QUESTION.
     */
    public final int VIEW_TYPE_START = 1;
    public final int VIEW_TYPE_QUESTION = 2;

    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? this.VIEW_TYPE_START : this.VIEW_TYPE_QUESTION;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == this.VIEW_TYPE_START) {
            // The cast holds because onCreateViewHolder builds a StartButtonHolder for the start
            // type.
            StartButtonHolder startButtonHolder = (StartButtonHolder) holder;
            Button startButton = startButtonHolder.startButton;
            if (startButton != null) {
                // Set again on each bind, replacing the listener from any earlier bind.
                startButton.setOnClickListener(new StartClickListener(startButton, startButton, this));
                return;
            }
            return;
        }
        final QuestionHolder questionHolder = (QuestionHolder) holder;
        // Row 1 shows question 0, row 2 shows question 1, and so on.
        final int index = position - 1;
        EmotionalQA qa = this.questions.get(index);
        TextView titleText = questionHolder.titleText;

        titleText.setText(qa.getTitle());
        LinearLayout choicesContainer = questionHolder.choicesContainer;
        // Holders are recycled, so the old question's choice rows are removed before the current
        // answers are added.
        choicesContainer.removeAllViews();

        List<EmotionAnswer> answers = qa.getAnswers();
        if (answers != null) {
            Iterator<EmotionAnswer> iterator = answers.iterator();
            int idx = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int iIdx = idx + 1;
                // Reached only after integer overflow; it throws instead of handing a listener a
                // negative choice index.
                if (idx < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                EmotionAnswer answer = (EmotionAnswer) item;
                // Copied into its own local so each listener keeps the index of its own answer.
                final int iChoiceIndex = idx;

                Context context = choicesContainer.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);

                // Inflated unattached, then added to the container once it is filled in.
                View choiceView = inflater.inflate(2131558734, choicesContainer, false);

                View titleView = choiceView.findViewById(2131363345);
                Intrinsics.checkNotNullExpressionValue(titleView, "v.findViewById(R.id.titleTextView)");
                TextView choiceTitle = (TextView) titleView;
                String ch = answer.getText();
                choiceTitle.setText(ch);

                // Selected choices get white text and the rest black; setSelected also lets
                // state-based drawables in the layout show the choice as chosen.
                if (answer.selected) {
                    choiceTitle.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    choiceTitle.setTextColor(Color.parseColor("#000000"));
                }

                choiceTitle.setSelected(answer.selected);
                choiceView.setOnClickListener(new ChoiceClickListener(choiceView, choiceView, this, index, iChoiceIndex));
                choicesContainer.addView(choiceView);
                idx = iIdx;
            }
        }

        Button perButton = questionHolder.perButton;
        // Hidden (8, GONE) on the first and last question and shown (0, VISIBLE) in between. With
        // 3 questions getItemCount is 4, so getItemCount() - 2 is 2 and the button shows only for
        // index 1. Its clicks go to NextClickListener.
        perButton.setVisibility((index == 0 || index == getItemCount() - 2) ? 8 : 0);
        perButton.setOnClickListener(new NextClickListener(perButton, perButton, this));

        Button finishButton = questionHolder.finishButton;
        // Shown only on the last question; with 3 questions that is index 2, at row 3.
        finishButton.setVisibility(index == getItemCount() - 2 ? 0 : 8);
        finishButton.setOnClickListener(new FinishClickListener(finishButton, finishButton, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == this.VIEW_TYPE_START) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558649, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new StartButtonHolder(view);
        } else {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(2131558650, parent, false);
            Intrinsics.checkNotNullExpressionValue(view2, "view");
            return new QuestionHolder(view2);
        }
    }

    @Override
    public final int getItemCount() {
        // One extra row for the start item, so an empty list still yields the start row alone.
        return this.questions.size() + 1;
    }

    public EmotionTestAdapter(List<EmotionalQA> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.questions = data;
    }
}
