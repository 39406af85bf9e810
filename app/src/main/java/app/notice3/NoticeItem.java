/*
 * Epoxy model that binds one notice row. It sets the content text, turning each keyword range in
 * clickWordsList into a colored clickable link, then sets the optional icon, the optional content
 * background and the add time. A tap on a link runs a SpanClickAction, which reports that
 * keyword's list position through onSpanClicked.
 */
package app.notice3;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import app.permission.AppUiUtils;

import cn.jalvatra.android.features.session.notice.ClickKeyWords;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import java.util.Iterator;
import java.util.List;

import linkspan.StyledLinkSpan;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public abstract class NoticeItem extends EpoxyModelWithHolder<NoticeViewHolder> {
    public String content = "";
    public String addTime = "";
    public List<ClickKeyWords> clickWordsList;
    public int iconResId;
    public int contentBgResId;
    /**
     * Receives the zero-based position of the tapped keyword in clickWordsList, not a character
     * offset; when null, link taps do nothing.
     */
    public Function1<? super Integer, Unit> onSpanClicked;

    @Override
    public final int getDefaultLayout() {
        return 2131558694;
    }

    @Override
    public final void bind(NoticeViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        boolean isEmpty;
        if (clickWordsList != null && !clickWordsList.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            holder.getContentText2().setText(content);
        } else {
            final TextView textView = holder.getContentText2();
            int index = 0;
            SpannableStringBuilder spannable = new SpannableStringBuilder(content);
            Iterator itr = clickWordsList.iterator();
            while (itr.hasNext()) {
                ClickKeyWords word = (ClickKeyWords) itr.next();
                int nextIndex = index + 1;
                // Stops the position counter from wrapping past Integer.MAX_VALUE: it throws
                // rather than hand a negative position to SpanClickAction.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                int color = AppUiUtils.parseColorOrDefault(word.getHighLightColor(), "#FFFD326E");
                // getEndIndex is inclusive, hence the +1: a keyword with start 2 and end 5 covers
                // characters 2 to 5. Indexes outside content make setSpan throw.
                spannable.setSpan(new StyledLinkSpan(color, new SpanClickAction(this, index), 6), word.getStartIndex(), word.getEndIndex() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = nextIndex;
            }
            textView.setText(spannable);
            // Without LinkMovementMethod the spans are drawn, but taps never reach them.
            holder.getContentText2().setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Ids of zero or less are skipped with no else branch, so a reused view keeps whatever
        // icon or background it already had.
        if (iconResId > 0) {
            ((ImageView) holder.avatarImageView.getValue(holder, NoticeViewHolder.properties[1])).setImageResource(iconResId);
        }
        if (contentBgResId > 0) {
            holder.getContentText2().setBackgroundResource(contentBgResId);
        }
        ((TextView) holder.addTimeText.getValue(holder, NoticeViewHolder.properties[2])).setText(addTime);
    }
}
