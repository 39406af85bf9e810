/*
 * RecyclerView adapter that shows one question and its answer per row. Rows come from the public
 * items list, which starts empty and is replaced as a whole.
 */
package app.userdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvatra.android.api.profile.EmotionalQAInDetail;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class QuestionAnswerAdapter extends RecyclerView.Adapter {
    /**
     * Replacing this list does not refresh the view; the adapter must be notified afterwards.
     */
    public List<EmotionalQAInDetail> items = CollectionsKt.emptyList();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionAnswerViewHolder viewHolder = (QuestionAnswerViewHolder) holder;
        EmotionalQAInDetail item = this.items.get(position);
        String question = item.getQuestion();
        // Text is set on every bind, so a reused holder never keeps the previous row's question or
        // answer.
        viewHolder.questionView.setText(question);
        String answer = item.getAnswer();
        viewHolder.answerView.setText(answer);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558648, parent, false);
        return new QuestionAnswerViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
