package spans;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import java.util.List;

/**
 * The whole-text form of replaceRegex's span handling (the name SpannableReplaceKt calls it by).
 */
public final class DispatcherProvider {

    private DispatcherProvider() {
    }

    /**
     * Applies what to all of text: each non-null element of a List or array becomes a span over the
     * whole text, a CharSequence replaces the text, null leaves it as is, and any other object is
     * set as one span.
     */
    public static Spannable concat(CharSequence text, Object what) {
        if (what instanceof CharSequence) {
            CharSequence replacement = (CharSequence) what;
            return replacement instanceof Spannable ? (Spannable) replacement : new SpannableStringBuilder(replacement);
        }
        Spannable spannable = text instanceof Spannable ? (Spannable) text : SpannableString.valueOf(text);
        if (what instanceof List) {
            for (Object span : (List) what) {
                if (span != null) {
                    spannable.setSpan(span, 0, spannable.length(), 17);
                }
            }
        } else if (what instanceof Object[]) {
            for (Object span : (Object[]) what) {
                if (span != null) {
                    spannable.setSpan(span, 0, spannable.length(), 17);
                }
            }
        } else if (what != null) {
            spannable.setSpan(what, 0, spannable.length(), 17);
        }
        return spannable;
    }
}
