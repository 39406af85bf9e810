/*
 * Models the two kinds of node that RichText parses from tagged text and SpannableRenderer turns
 * into spans. PlainText carries only its string. StyledText carries the string plus the style,
 * image and tap values read from a tag's attributes. StyleSpanner reads the base class's action
 * through getAction to decide whether a node is clickable, and PlainText always passes null. Both
 * kinds have value equality, so two nodes built from identical attributes are equal.
 */
package richtext;

import kotlin.jvm.internal.Intrinsics;

public abstract class RichTextNode {

    /**
     * Set once by the subclass constructor; null means the node is not tappable.
     */
    public final RichTextAction action;

    public RichTextNode(RichTextAction action) {
        this.action = action;
    }

    /**
     * Overridden by StyledText to return tap, which holds the same object that was passed to the
     * base constructor.
     */
    public RichTextAction getAction() {
        return this.action;
    }

    /**
     * An untagged piece of text, or a tag whose attributes produced no style; addNonEmpty drops it
     * when its text is empty.
     */
    public static final class PlainText extends RichTextNode {

        public final String text;

        public PlainText(String content) {
            super(null);
            // A null content fails this check before any field is set.
            Intrinsics.checkNotNullParameter(content, "content");
            this.text = content;
        }

        public final String toString() {
            return "PlainText(content='" + this.text + "')";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PlainText)) {
                return false;
            }
            PlainText other = (PlainText) obj;
            if (!Intrinsics.areEqual(this.text, other.text)) {
                return false;
            }
            return true;
        }

        /**
         * The hash is just the text's hash, matching equals, which looks only at text.
         */
        public final int hashCode() {
            return this.text.hashCode();
        }
    }

    /**
     * A tagged piece with at least one effect; RichText builds it from attribute values and leaves
     * each absent attribute null, false or 0.
     */
    public static final class StyledText extends RichTextNode {

        /**
         * Raw color attribute text, passed unchanged to ForegroundColorReplacer by StyleSpanner.
         */
        public final String color;

        public final String color1;

        public final String color2;
        /**
         * bold, deleteLine and underLine are true only when bold=1, strikethrough=1 and
         * underline=1 were given.
         */
        public final boolean bold;
        public final boolean deleteLine;
        public final boolean underLine;

        public final String text;

        /**
         * font-size as given, applied by StyleSpanner through AbsoluteSizeReplacer; null means no
         * size span.
         */
        public final Integer size;

        /**
         * Null unless at least one of url, img-system or img-name was non-empty.
         */
        public final RichTextImage image;

        /**
         * The same object as the base action; getAction returns this field.
         */
        public final RichTextAction tap;

        public final int vertical;

        public StyledText() {
            // Defaults: empty text, no size, colors, image or tap, all flags off and vertical 0.
            this("", null, null, null, null, false, false, false, 0, null, null);
        }

        public StyledText(String str, Integer num, String str2, String str3, String str4, boolean flag, boolean flag1, boolean flag2, int i, RichTextImage richTextImage, RichTextAction richTextAction) {
            // richTextAction is stored twice, in the base action and in tap, and both hold the
            // same reference.
            super(richTextAction);
            Intrinsics.checkNotNullParameter(str, "content");
            this.text = str;
            this.size = num;
            this.color = str2;
            this.color1 = str3;
            this.color2 = str4;
            this.deleteLine = flag;
            this.bold = flag1;
            this.underLine = flag2;
            this.vertical = i;
            this.image = richTextImage;
            this.tap = richTextAction;
        }

        @Override
        public final RichTextAction getAction() {
            return this.tap;
        }

        /**
         * Compares all eleven fields, with image compared by RichTextImage.equals and tap by
         * RichTextAction.equals.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StyledText)) {
                return false;
            }
            StyledText other = (StyledText) obj;
            if (!Intrinsics.areEqual(this.text, other.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.size, other.size)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.color, other.color)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.color1, other.color1)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.color2, other.color2)) {
                return false;
            }
            if (this.deleteLine != other.deleteLine) {
                return false;
            }
            if (this.bold != other.bold) {
                return false;
            }
            if (this.underLine != other.underLine) {
                return false;
            }
            if (this.vertical != other.vertical) {
                return false;
            }
            if (!Intrinsics.areEqual(this.image, other.image)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tap, other.tap)) {
                return false;
            }
            return true;
        }

        /**
         * Folds every field equals compares, in the same order, multiplying by 31 and counting
         * null as 0. A vertical of 0 adds 0; other values add vertical - 1.
         */
        public final int hashCode() {
            int hashCode = this.text.hashCode() * 31;
            int hashCode1 = 0;
            RichTextAction richTextAction = null;
            int iHashCode = (hashCode + (this.size == null ? 0 : this.size.hashCode())) * 31;
            String str = this.color;
            int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.color1;
            int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.color2;
            int iHashCode4 = (((((((((((iHashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31) + (this.deleteLine ? 1 : 0)) * 31) + (this.bold ? 1 : 0)) * 31) + (this.underLine ? 1 : 0)) * 31) + (this.vertical == 0 ? 0 : this.vertical - 1)) * 31) + (this.image == null ? 0 : this.image.hashCode())) * 31;
            if (this.tap != null) {
                richTextAction = this.tap;
            }
            if (richTextAction != null) {
                hashCode1 = richTextAction.hashCode();
            }
            return iHashCode4 + hashCode1;
        }

        /**
         * Prints every field except vertical.
         */
        public final String toString() {
            StringBuilder sb = new StringBuilder("StyledText(content='");
            sb.append(this.text);
            sb.append("', size=");
            sb.append(this.size);
            sb.append(", color=");
            sb.append(this.color);
            sb.append(", color1=");
            sb.append(this.color1);
            sb.append(", color2=");
            sb.append(this.color2);
            sb.append(", deleteLine=");
            sb.append(this.deleteLine);
            sb.append(", bold=");
            sb.append(this.bold);
            sb.append(", underLine=");
            sb.append(this.underLine);
            sb.append(", image=");
            sb.append(this.image);
            sb.append(", tap=");
            sb.append(this.tap);
            sb.append(')');
            return sb.toString();
        }
    }
}
