/*
 * Holds an image request parsed from a tag's img-url, img-system and img-name attributes, plus
 * optional height, width and radius numbers. RichText creates one only when at least one source
 * string is non-empty. SpannableRenderer draws it only when url is set and reads the numbers as
 * dp. Equality and hash cover all six fields.
 */
package richtext;

import kotlin.jvm.internal.Intrinsics;

public final class RichTextImage {

    /**
     * Already percent-decoded by RichText.
     */
    public final String url;

    public final String imgSystem;

    public final String imgName;

    /**
     * height, width and radius are null when the attribute is absent. SpannableRenderer converts
     * each with dp2px, lets height default to the width, and treats a null radius as a circle
     * crop.
     */
    public final Integer height;

    public final Integer width;

    public final Integer radius;

    /**
     * Builds an image with no source and no sizes.
     */
    public RichTextImage() {
        this(null, null, null, null, null, null);
    }

    public RichTextImage(String str, String str2, String str3, Integer num, Integer num2, Integer num3) {
        this.url = str;
        this.imgSystem = str2;
        this.imgName = str3;
        this.height = num;
        this.width = num2;
        this.radius = num3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RichTextImage)) {
            return false;
        }
        RichTextImage other = (RichTextImage) obj;
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgSystem, other.imgSystem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgName, other.imgName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.height, other.height)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.width, other.width)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.radius, other.radius)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in equals order, multiplying by 31 and counting null as 0; radius is added
     * last with no further multiply. With only url "a" set, 97 is multiplied by 31 five times to
     * give 2777027647, which wraps to -1517939649 in int arithmetic.
     */
    public final int hashCode() {
        String str = this.url;
        int hashCode = 0;
        int hashCode1 = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.imgSystem;
        int hashCode2 = (hashCode1 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.imgName;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.height;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.width;
        int hashCode5 = (hashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.radius;
        if (num3 != null) {
            hashCode = num3.hashCode();
        }
        return hashCode5 + hashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RichTextImage(url=");
        sb.append(this.url);
        sb.append(", imgSystem=");
        sb.append(this.imgSystem);
        sb.append(", imgName=");
        sb.append(this.imgName);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", radius=");
        sb.append(this.radius);
        sb.append(')');
        return sb.toString();
    }
}
