/*
 * Wraps the percent-decoded tap value of a rich-text tag; equality, hash and toString depend only
 * on url.
 */
package richtext;

import kotlin.jvm.internal.Intrinsics;

public final class RichTextAction {

    public final String url;

    public RichTextAction(String str) {
        this.url = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RichTextAction)) {
            return false;
        }
        RichTextAction other = (RichTextAction) obj;
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // RichText always passes a decoded, non-empty tap, so url is set for the actions it
        // builds.
        return this.url.hashCode();
    }

    public final String toString() {
        return "RichTextAction(url=" + this.url + ')';
    }
}
