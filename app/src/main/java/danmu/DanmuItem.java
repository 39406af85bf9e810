/*
 * Holds one moving text item: its speed, row, start position and measured sizes, plus mutable
 * playback state in offsetX and hasPlayed. equals and hashCode cover all ten fields, so two items
 * match only when their text and every measured and playback value agree.
 */
package danmu;

import app.account.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DanmuItem {

    public final float startX;

    public float height;

    public boolean hasPlayed;

    public float offsetX;

    public float speed;

    public final String text;

    public float textHeight;

    public float textWidth;

    public float width;

    public final int row;

    /**
     * Takes the text, speed, row and start x in that order. The sizes and offsetX start at 0, and
     * hasPlayed starts at false.
     */
    public DanmuItem(String str, float f, int row, float f2) {
        this.text = str;
        this.speed = f;
        this.row = row;
        this.textWidth = 0.0f;
        this.textHeight = 0.0f;
        this.height = 0.0f;
        this.width = 0.0f;
        this.startX = f2;
        this.hasPlayed = false;
        this.offsetX = 0.0f;
    }

    /**
     * Float.compare treats NaN as equal to NaN but 0.0f as unequal to -0.0f. Because mutable
     * fields take part, an item's equality and hash change as its state changes. It should not be
     * mutated while it is held as a key in a hash-based collection.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DanmuItem)) {
            return false;
        }
        DanmuItem danmuItem = (DanmuItem) obj;
        String str = danmuItem.text;
        if (!Intrinsics.areEqual(text, str)) {
            return false;
        }
        if (Float.compare(speed, danmuItem.speed) != 0) {
            return false;
        }
        if (row != danmuItem.row) {
            return false;
        }
        if (Float.compare(textWidth, danmuItem.textWidth) != 0) {
            return false;
        }
        if (Float.compare(textHeight, danmuItem.textHeight) != 0) {
            return false;
        }
        if (Float.compare(height, danmuItem.height) != 0) {
            return false;
        }
        if (Float.compare(width, danmuItem.width) != 0) {
            return false;
        }
        if (Float.compare(startX, danmuItem.startX) != 0) {
            return false;
        }
        if (hasPlayed != danmuItem.hasPlayed) {
            return false;
        }
        if (Float.compare(offsetX, danmuItem.offsetX) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with the multiplier 31, so equal items give
        // equal hashes. text must be non-null here.
        int result = text.hashCode() * 31;
        int hashCode = (Float.hashCode(speed) + result) * 31;
        int rowHash = HashUtils.hashCombine(row, hashCode, 31);
        int textWidthHash = (Float.hashCode(textWidth) + rowHash) * 31;
        int textHeightHash = (Float.hashCode(textHeight) + textWidthHash) * 31;
        int heightHash = (Float.hashCode(height) + textHeightHash) * 31;
        int widthHash = (Float.hashCode(width) + heightHash) * 31;
        int startXHash = (Float.hashCode(startX) + widthHash) * 31;
        // hasPlayed counts as 1 when true and 0 when false.
        int playedHash = (startXHash + (hasPlayed ? 1 : 0)) * 31;
        return Float.hashCode(offsetX) + playedHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String str = "DanmuItem(text=";
        stringBuilder.append(str);
        stringBuilder.append(text);
        stringBuilder.append("");
        stringBuilder.append(speed);
        stringBuilder.append(", row=");
        stringBuilder.append(row);
        stringBuilder.append(", textWidth=");
        stringBuilder.append(textWidth);
        stringBuilder.append(", textHeight=");
        stringBuilder.append(textHeight);
        stringBuilder.append(", height=");
        stringBuilder.append(height);
        stringBuilder.append(", width=");
        stringBuilder.append(width);
        stringBuilder.append(", startX=");
        stringBuilder.append(startX);
        stringBuilder.append(", hasPlayed=");
        stringBuilder.append(hasPlayed);
        stringBuilder.append(", offsetX=");
        stringBuilder.append(offsetX);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
