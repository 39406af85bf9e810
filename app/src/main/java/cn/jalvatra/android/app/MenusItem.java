/*
 * Describes one entry of the "my" page menu: an icon, a title, a path and optional side text with
 * its keyword and colors. The entry is read from JSON and passed between components via Parcel.
 * Icon URL, title and path are required and checked in the constructor; the other four strings may
 * be null. The two parse methods turn the optional color strings into Android color ints, falling
 * back to #999999 when a color is absent. writeToParcel and MenusItemCreator move the seven
 * strings in one fixed order, and equals and hashCode cover all seven.
 */
package cn.jalvatra.android.app;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import font.compat.StringBuilderAppender;

import app.raltetor.ViewModelStoreKt;

public final class MenusItem implements Parcelable {
    @SerializedName("icon_url")
    private final String iconUrl;

    @SerializedName("title")
    private final String title;

    @SerializedName("path")
    private final String path;

    @SerializedName("more_text")
    private final String moreText;

    @SerializedName("key_word")
    private final String keyWord;

    @SerializedName("more_text_color")
    private final String moreTextColor;

    @SerializedName("keyword_color")
    private final String keyWordColor;

    public int hashCode() {
        // The three required fields never need a null test; each of the four optional ones adds 0
        // when null before the next multiply by 31.
        int result = this.iconUrl.hashCode() * 31;
        int result0 = ViewModelStoreKt.combineHash(this.title, result, 31);
        int result1 = ViewModelStoreKt.combineHash(this.path, result0, 31);
        String hash = this.moreText;
        int result2 = (result1 + (hash == null ? 0 : hash.hashCode())) * 31;
        String hash2 = this.keyWord;
        int result3 = (result2 + (hash2 == null ? 0 : hash2.hashCode())) * 31;
        String hash3 = this.moreTextColor;
        int result4 = (result3 + (hash3 == null ? 0 : hash3.hashCode())) * 31;
        String hash4 = this.keyWordColor;
        return result4 + (hash4 != null ? hash4.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("MenusItem(iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", moreText=");
        sb.append(this.moreText);
        sb.append(", keyWord=");
        sb.append(this.keyWord);
        sb.append(", moreTextColor=");
        sb.append(this.moreTextColor);
        sb.append(", keyWordColor=");
        return StringBuilderAppender.appendClosing(sb, this.keyWordColor, ')');
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getKeyWord() {
        return this.keyWord;
    }

    public final String getMoreText() {
        return this.moreText;
    }

    public int describeContents() {
        return 0;
    }

    public final String getPath() {
        return this.path;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenusItem)) {
            return false;
        }
        MenusItem menusItem = (MenusItem) other;
        if (!Intrinsics.areEqual(this.iconUrl, menusItem.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, menusItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, menusItem.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moreText, menusItem.moreText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyWord, menusItem.keyWord)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moreTextColor, menusItem.moreTextColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyWordColor, menusItem.keyWordColor)) {
            return false;
        }
        return true;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * A null or empty keyWordColor falls back to #999999, so "" yields the same int as "#999999".
     * Any other value goes straight to Color.parseColor, which throws IllegalArgumentException for
     * a format it does not recognise.
     */
    public final int parseKeyWordColor() {
        String str = this.keyWordColor;
        boolean dig = true;
        // dig stays true, selecting the default, unless the string is non-null and non-empty.
        if (str != null && str.length() != 0) {
            dig = false;
        }
        if (dig) {
            str = "#999999";
        }
        return Color.parseColor(str);
    }

    /**
     * Applies the same rule as parseKeyWordColor to moreTextColor, including the #999999 fallback
     * and the exception on an unrecognised format.
     */
    public final int parseMoreTextColor() {
        String str = this.moreTextColor;
        boolean dig = true;
        if (str != null && str.length() != 0) {
            dig = false;
        }
        if (dig) {
            str = "#999999";
        }
        return Color.parseColor(str);
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order must match the argument order in createFromParcel, which passes the
        // seven reads straight into the constructor. Swapping two lines here swaps those fields on
        // the receiving side.
        out.writeString(this.iconUrl);
        out.writeString(this.title);
        out.writeString(this.path);
        out.writeString(this.moreText);
        out.writeString(this.keyWord);
        out.writeString(this.moreTextColor);
        out.writeString(this.keyWordColor);
    }

    public static final class MenusItemCreator implements Creator {
        public MenusItemCreator() {
        }

        public final MenusItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A parcel holding null for iconUrl, title or path fails the constructor's null
            // checks, so only a parcel written from a valid MenusItem reads back.
            return new MenusItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public final MenusItem[] newArray(int it) {
            return new MenusItem[it];
        }
    }

    public static final Creator<MenusItem> CREATOR = new MenusItemCreator();

    /**
     * moreText, keyWord, moreTextColor and keyWordColor are optional and stored as given.
     */
    public MenusItem(String iconUrl, String title, String path, String moreText, String keyWord, String moreTextColor, String keyWordColor) {
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(path, "path");
        this.iconUrl = iconUrl;
        this.title = title;
        this.path = path;
        this.moreText = moreText;
        this.keyWord = keyWord;
        this.moreTextColor = moreTextColor;
        this.keyWordColor = keyWordColor;
    }
}
