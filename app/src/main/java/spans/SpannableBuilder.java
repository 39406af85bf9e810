package spans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import kotlin.jvm.functions.Function1;

/**
 * remaining holds the input as Spanned. Plain text is wrapped in SpannedString, and null input
 * leaves it null.
 */
public final class SpannableBuilder {
    public final Object fallback;
    public Spanned remaining;
    public final SpannableStringBuilder result;
    /** The builder's fallback, under the name the rich-text renderer reads it by. */
    public final Object a;
    /** Always the same Spanned as remaining (set wherever remaining is), for the rich-text renderer. */
    public Spanned b;
    /** The same builder as result, under the name the rich-text renderer reads it by. */
    public final SpannableStringBuilder c;

    public SpannableBuilder(CharSequence charSequence, Object fallback) {
        this.fallback = fallback;
        this.remaining = (Spanned) (charSequence != null ? charSequence instanceof Spanned ? charSequence : new SpannedString(charSequence) : null);
        this.result = new SpannableStringBuilder();
        this.a = fallback;
        this.b = this.remaining;
        this.c = this.result;
    }

    /**
     * A CharSequence obj is transformed and appended. Otherwise appendSpace appends a transformed
     * space, or else remaining is transformed in place if present.
     */
    public final void append(Object obj, boolean appendSpace, Function1<? super CharSequence, ? extends Spanned> transform) {
        if (obj instanceof CharSequence) {
            this.result.append((CharSequence) ((Function1) transform).invoke(obj));
        } else if (appendSpace) {
            this.result.append((CharSequence) transform.invoke(" "));
        } else {
            Spanned spanned = this.remaining;
            if (spanned != null) {
                this.remaining = (Spanned) transform.invoke(spanned);
                this.b = this.remaining;
            }
        }
    }
}
