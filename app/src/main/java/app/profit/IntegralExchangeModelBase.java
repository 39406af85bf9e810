/*
 * Shared fields, layout and binding for an exchange row; the generated subclass adds the setters
 * and equality. bind fills the holder's views from the fields. buildClickableText turns a string
 * and its keyword ranges into styled spans. A tap on a span goes to clickListener with the
 * keyword's index and its ClickKeyWords entry.
 */
package app.profit;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.permission.AppUiUtils;
import app.permission.DateUtils;
import app.permission.SpanActionCallback;
import app.permission.TextSpanModel;

import cn.jalvatra.android.features.session.notice.ClickKeyWords;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import linkspan.StyledLinkSpan;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import com.bumptech.glide.Glide;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public abstract class IntegralExchangeModelBase extends EpoxyModelWithHolder<IntegralExchangeHolder> {
    /**
     * Defaults are non-null empties, so an unset field binds as hidden or blank instead of failing
     * on length() or iteration.
     */
    public List clickSubTitleWords = CollectionsKt.emptyList();
    public List clickTitleWords = CollectionsKt.emptyList();
    /**
     * May stay null; taps on keywords then do nothing.
     */
    public Function2 clickListener;
    public String subTitle = "";
    public String timeText = "";
    public String integralCostText = "";
    public String integralLeftText = "";
    public String titleText = "";
    public String iconUrl = "";

    @Override
    public final int getDefaultLayout() {
        return 2131558661;
    }

    @Override
    public final void bind(IntegralExchangeHolder holder) {
        // An empty URL hides the icon completely (8 is View.GONE) instead of leaving a blank slot.
        // Otherwise Glide loads the URL into the view.
        if (iconUrl.length() == 0) {
            holder.getTypeIcon().setVisibility(8);
        } else {
            holder.getTypeIcon().setVisibility(0);
            Glide.with(holder.getTypeIcon()).load(iconUrl).into(holder.getTypeIcon());
        }
        KProperty<Object>[] properties = IntegralExchangeHolder.delegatedProperties;
        TextView titleTextView = (TextView) holder.titleTextView$delegate.getValue(holder, properties[1]);
        // buildClickableText returns null for an empty title, which the TextView shows as empty
        // text.
        titleTextView.setText(buildClickableText(titleText, clickTitleWords));
        titleTextView.setLinksClickable(true);
        // A movement method is what routes taps on the text to its link spans. Without it the
        // spans are drawn but cannot be clicked.
        titleTextView.setMovementMethod(new LinkMovementMethod());
        TextView subTitleTextView = (TextView) holder.subTitleTextView$delegate.getValue(holder, properties[2]);
        subTitleTextView.setText(buildClickableText(subTitle, clickSubTitleWords));
        // The subtitle is shown (0, View.VISIBLE) only when it is non-empty, and is gone (8)
        // otherwise.
        int length = subTitle.length() > 0 ? 1 : 0;
        int i = 0;
        if (length == 0) {
            i = 8;
        }
        subTitleTextView.setVisibility(i);
        subTitleTextView.setLinksClickable(true);
        subTitleTextView.setMovementMethod(new LinkMovementMethod());
        ((TextView) holder.timeTextView$delegate.getValue(holder, properties[3])).setText(timeText);
        ((TextView) holder.leftIntegralTextView$delegate.getValue(holder, properties[4])).setText(integralLeftText);
        ((TextView) holder.costIntegralTextView$delegate.getValue(holder, properties[5])).setText(integralCostText);
    }

    public final SpannableStringBuilder buildClickableText(final String text, final List<ClickKeyWords> list) {
        SimpleDateFormat simpleDateFormat = DateUtils.fullDateFormat;
        // Keywords are converted in list order, so position i here is position i in list; the
        // click handler relies on that. The color is parsed with a fixed fallback color string
        // passed as the default.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<ClickKeyWords> it = list.iterator();
        while (it.hasNext()) {
            ClickKeyWords clickKeyWords = it.next();
            arrayList.add(new TextSpanModel(clickKeyWords.getStartIndex(), clickKeyWords.getEndIndex(), AppUiUtils.parseColorOrDefault(clickKeyWords.getHighLightColor(), "#FFFD326E")));
        }
        // Forwards a click on the keyword at the given index to the click listener.
        final class SpanClickHandler extends Lambda implements Function2 {
            SpanClickHandler() {
                super(2);
            }

            @Override
            public final Object invoke(Object index, Object textSpanModel) {
                int intValue = ((Number) index).intValue();
                // The listener is read at tap time, not when the text is built, so a tap always
                // uses the listener held at that moment.
                Function2 listener = IntegralExchangeModelBase.this.clickListener;
                if (listener != null) {
                    // Hands back the original ClickKeyWords entry at the tapped index, not the
                    // derived span model.
                    listener.invoke(intValue, list.get(intValue));
                }
                return Unit.INSTANCE;
            }
        }
        SpanClickHandler spanClickHandler = new SpanClickHandler();
        // Empty text gives null rather than an empty builder.
        if (text.length() != 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            int i = 0;
            for (Object obj : arrayList) {
                int i2 = i + 1;
                // Guards the int counter against wrapping negative, which could only happen past
                // Integer.MAX_VALUE spans.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TextSpanModel textSpanModel = (TextSpanModel) obj;
                // The keyword end index is inclusive, hence the +1, and both ends are clamped into
                // the text. Example: for "Get 10 coins" (length 12), a keyword 4..5 spans [4,6)
                // and covers "10", while an end of 20 clamps to 12. Flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not styled.
                spannableStringBuilder.setSpan(new StyledLinkSpan(textSpanModel.color, true, false, new SpanActionCallback(spanClickHandler, i, textSpanModel)), Math.max(0, textSpanModel.startIndex), Math.min(text.length(), textSpanModel.endIndex + 1), 33);
                i = i2;
            }
            return spannableStringBuilder;
        }
        return null;
    }
}
