/*
 * Reports each edit in a text field as one changed span. The text before the edit is captured in
 * beforeTextChanged, and afterTextChanged compares it with the result by trimming their common
 * prefix and common suffix. What lies between them is the removed part in the old text and the
 * added part in the new text. Both parts, their index ranges and the full old and new strings go
 * to the listener as a DiffText.
 */
package app.party;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;

public final class DiffTextWatcher implements TextWatcher {

    /**
     * Set by beforeTextChanged, which the framework calls before afterTextChanged reads it; a null
     * sequence is stored as an empty string.
     */
    public String oldContent;

    public final Function1<DiffText, Unit> listener;

    public DiffTextWatcher(DiffListener listener) {
        // Wraps the DiffListener so the watcher can invoke it as a Kotlin function.
        this.listener = diff -> { listener.onDiff(diff); return Unit.INSTANCE; };
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        oldContent = String.valueOf(s == null ? "" : s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        //将修改前后的字符串比较，找出修改部分
        String oldText = oldContent;
        String content = String.valueOf(s == null ? "" : s);
        // Despite its name, oldLen holds the length of the new text; last is the length both
        // strings share and limits both scans.
        int oldLen = content.length();
        int oldContentLen = oldContent.length();
        int same = 0;
        int i = 0;
        int last = Math.min(oldLen, oldContentLen);
        // Counts matching leading characters, and i stops at the first mismatch; old "abc" and new
        // "ac" stop at i = 1.
        for (; i < last; i++) {
            if (content.charAt(i) == oldContent.charAt(i)) {
                same++;
            } else {
                break;
            }
        }
        // no differing character inside the common length
        if (i == last) {
            i = -1;
        }
        int sameStart;
        // Either branch yields the common prefix length: after a full match, same equals last, so
        // sameStart is last. For old "ab" and new "abc", sameStart is 2.
        if (i == -1) {
            sameStart = last > 0 && same > 0 ? same : 0;
        } else {
            sameStart = i;
        }

        int sameEnd = -1;
        same = 0;
        // Counts matching trailing characters, capped at last - sameStart so the suffix never
        // overlaps the prefix. For old "abc" and new "ac" the cap is 1 and the final 'c' matches,
        // so the suffix length is 1.
        for (int j = 0; j < last - sameStart; j++) {
            if (content.charAt(content.length()-1 - j) != oldContent.charAt(oldContent.length()-1 - j)) {
                sameEnd = j;
                break;
            }
            same++;

        }
        // No mismatch was found, so the whole capped range matched; the suffix length is that
        // count, or 0 when nothing was compared.
        if (sameEnd == -1) {
            if (same > 0 && last > 0) {
                sameEnd = same;
            } else {
                sameEnd = 0;
            }
        }

        int removedEndIndex = oldText.length();
        // This resolves to the old length minus the suffix length, which never drops below
        // sameStart. For old "abc" that is 3 - 1 = 2, so removed is "b".
        removedEndIndex = sameEnd == 0 ? (removedEndIndex > 0 ? removedEndIndex : 0) : ((removedEndIndex - sameEnd) < removedEndIndex ? (removedEndIndex - sameEnd) >= 0 ? (removedEndIndex - sameEnd) : 0 : removedEndIndex);
        String removed = oldText.subSequence(sameStart, removedEndIndex).toString();
        int addedEndIndex = content.length();
        // The same rule applies to the new text. For "ac", 2 - 1 = 1, so added is the empty
        // substring from 1 to 1. A pure insertion at the end, from "ab" to "abc", gives sameEnd 0
        // and added "c".
        addedEndIndex = sameEnd == 0 ? (addedEndIndex > 0 ? addedEndIndex : 0) : ((addedEndIndex - sameEnd) < addedEndIndex ? (addedEndIndex - sameEnd) >= 0 ? (addedEndIndex - sameEnd) : 0 : addedEndIndex);
        String added = content.substring(sameStart, addedEndIndex);
        if (listener != null) {
            // Each range holds the same start and end indices used for its substring above.
            listener.invoke(new DiffText(String.valueOf(oldContent), String.valueOf(content), removed, new IntRange(sameStart, removedEndIndex), added, (new IntRange(sameStart, addedEndIndex))));
        }
    }


    /**
     * Immutable result of one edit, compared and hashed on all six fields.
     */
    public static final class DiffText {

        public final String oldText;

        public final String newText;

        public final String oldRemoved;

        public final IntRange removedRange;

        public final String newAdded;

        public final IntRange addedRange;

        /** The text the edit inserted (newAdded). */
        public String getInsertedText() {
            return newAdded;
        }

        /** The whole text after the edit (newText). */
        public String getNewTxt() {
            return newText;
        }

        /** The text as it stands now, after the edit (newText). */
        public String getCurrentText() {
            return newText;
        }

        /** Where the inserted text lies in the new text (addedRange). */
        public IntRange getDiffIndex() {
            return addedRange;
        }

        public DiffText(String oldText, String newText, String oldRemoved, IntRange removedRange, String newAdded, IntRange addedRange) {
            super();
            Intrinsics.checkNotNullParameter(oldText, "oldText");
            Intrinsics.checkNotNullParameter(oldRemoved, "oldRemoved");
            this.oldText = oldText;
            this.newText = newText;
            this.oldRemoved = oldRemoved;
            this.removedRange = removedRange;
            this.newAdded = newAdded;
            this.addedRange = addedRange;
        }

        @Override
        public int hashCode() {
            int result = oldText.hashCode();
            result = 31 * result + newText.hashCode();
            result = 31 * result + oldRemoved.hashCode();
            result = 31 * result + removedRange.hashCode();
            result = 31 * result + newAdded.hashCode();
            result = 31 * result + addedRange.hashCode();
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DiffText)) return false;
            DiffText diffText = (DiffText) other;
            if (!Intrinsics.areEqual(this.oldText, diffText.oldText)) return false;
            if (!Intrinsics.areEqual(this.newText, diffText.newText)) return false;
            if (!Intrinsics.areEqual(this.oldRemoved, diffText.oldRemoved)) return false;
            if (!Intrinsics.areEqual(this.removedRange, diffText.removedRange)) return false;
            if (!Intrinsics.areEqual(this.newAdded, diffText.newAdded)) return false;
            if (!Intrinsics.areEqual(this.addedRange, diffText.addedRange)) return false;
            return true;
        }

        @Override
        public String toString() {
            return "DiffText(oldText=" + this.oldText + ", newText=" + this.newText + ", oldRemoved=" + this.oldRemoved + ", removedRange=" + this.removedRange + ", newAdded=" + this.newAdded + ", addedRange=" + this.addedRange + ')';
        }

    }
}
