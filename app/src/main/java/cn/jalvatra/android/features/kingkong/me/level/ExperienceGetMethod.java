/*
 * Holds one entry of a list of ways to gain experience, with JSON keys mapped through Gson's
 * @SerializedName and Android Parcelable support. writeToParcel and the creator use the same
 * five-string order: iconUrl, title, subTitle, btnText, router. That order must stay matched
 * between the two. iconUrl and title are required by the constructor, and the other three may be
 * null. equals and hashCode both cover all five fields.
 */
package cn.jalvatra.android.features.kingkong.me.level;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import helpers.StringHashes;

import kotlin.jvm.internal.Intrinsics;

import font.compat.StringBuilderAppender;

public final class ExperienceGetMethod implements Parcelable {

    /**
     * Rebuilds entries from a parcel, both for Android and for LevelPageModal's creator when it
     * reads its guide list.
     */
    public static final Parcelable.Creator<ExperienceGetMethod> CREATOR = new ExperienceGetMethodCreator();

    @SerializedName("btn_text")
    private final String btnText;

    @SerializedName("icon_url")
    private final String iconUrl;

    @SerializedName("router")
    private final String router;

    @SerializedName("sub_title")
    private final String subTitle;

    @SerializedName("title")
    private final String title;

    public static final class ExperienceGetMethodCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in exactly the order writeToParcel writes; a null iconUrl or title read back
            // would fail the constructor's not-null checks.
            return new ExperienceGetMethod(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ExperienceGetMethod[size];
        }
    }

    /**
     * Default instance: empty strings for the two required fields and null for subTitle, btnText
     * and router.
     */
    public ExperienceGetMethod() {
        this("", "", null, null, null);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExperienceGetMethod)) {
            return false;
        }
        ExperienceGetMethod experienceGetMethod = (ExperienceGetMethod) obj;
        if (!Intrinsics.areEqual(this.iconUrl, experienceGetMethod.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, experienceGetMethod.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subTitle, experienceGetMethod.subTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.btnText, experienceGetMethod.btnText)) {
            return false;
        }
        return Intrinsics.areEqual(this.router, experienceGetMethod.router);
    }

    public final String getBtnText() {
        return this.btnText;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getRouter() {
        return this.router;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public int hashCode() {
        // iconUrl needs no null check because the constructor rejects null. The nullable fields
        // add 0 when null, and the shown steps multiply by 31, so reordering fields changes the
        // result.
        int iHashCode = this.iconUrl.hashCode() * 31;
        int titleHash = StringHashes.combine(this.title, iHashCode, 31);
        String str = this.subTitle;
        int subTitleHash = (titleHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.btnText;
        int btnTextHash = (subTitleHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.router;
        return btnTextHash + (str3 != null ? str3.hashCode() : 0);
    }

    public String toString() {
        // The router value is printed under the label btnPath, not router.
        return StringBuilderAppender.appendClosing(new StringBuilder("ExperienceGetMethod(iconUrl=").append(this.iconUrl).append(", title=").append(this.title)
                .append(", subTitle=").append(this.subTitle).append(", btnText=").append(this.btnText).append(", btnPath="), this.router, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This order defines the parcel layout that ExperienceGetMethodCreator reads back.
        out.writeString(this.iconUrl);
        out.writeString(this.title);
        out.writeString(this.subTitle);
        out.writeString(this.btnText);
        out.writeString(this.router);
    }

    public ExperienceGetMethod(String iconUrl, String title, String subTitle, String btnText, String router) {
        // Only iconUrl and title are checked; the other three are stored as given, null included.
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        this.iconUrl = iconUrl;
        this.title = title;
        this.subTitle = subTitle;
        this.btnText = btnText;
        this.router = router;
    }
}
