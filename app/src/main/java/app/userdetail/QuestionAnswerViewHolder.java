/*
 * Holds the question and answer TextViews of one row, found once when the holder is built, so
 * binding avoids repeated lookups.
 */
package app.userdetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class QuestionAnswerViewHolder extends RecyclerView.ViewHolder {
    public final TextView questionView;
    public final TextView answerView;

    public QuestionAnswerViewHolder(View view) {
        super(view);
        View questionView = this.itemView.findViewById(2131362990);
        this.questionView = (TextView) questionView;
        View answerView = this.itemView.findViewById(2131361958);
        this.answerView = (TextView) answerView;
    }
}
