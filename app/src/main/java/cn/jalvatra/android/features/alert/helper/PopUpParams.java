/*
 * Payload for a pop-up carried inside PopUpsRespModal: two level numbers, each with a list of
 * GradleFuncModal rights, plus button, text, image and click strings. All of these are filled from
 * JSON by their serialized names and all are nullable. writeToParcel streams the fields in a fixed
 * order, with each list behind a presence flag, and the nested creator reads the same sequence
 * back, so the two methods must change together. equals and hashCode cover all thirteen fields,
 * and the lists are compared and hashed through List's element-wise equals and hashCode.
 */
package cn.jalvatra.android.features.alert.helper;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.account.HashUtils;

import app.account.ParcelListWriter;

import app.solver.UrlSchemes;

import font.compat.StringBuilderAppender;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PopUpParams implements Parcelable {

    public static final Parcelable.Creator<PopUpParams> CREATOR = new PopUpParamsCreator();
    @SerializedName("btn_path")
    private final String btnPath;
    @SerializedName("btn_text")
    private final String btnText;
    @SerializedName("content")
    private final String content;
    @SerializedName("image_click_path")
    private final String contentImagePath;
    @SerializedName("image_url")
    private final String contentImageUrl;
    /**
     * futureLevel pairs with futureRightList, and newLevel pairs with openRightList. toString
     * labels them nextLevel, nextLevelFunction, currentLevel and currentLevelFunction, so log
     * output does not use the field names.
     */
    @SerializedName("future_level")
    private final int futureLevel;
    @SerializedName("future_right_list")
    private final List<GradleFuncModal> futureRightList;
    @SerializedName("new_level")
    private final int newLevel;
    @SerializedName("open_right_list")
    private final List<GradleFuncModal> openRightList;
    @SerializedName("reward")
    private final String reward;
    @SerializedName("click_url")
    private final String roseAdClickUrl;
    @SerializedName("subtitle")
    private final String subtitle;
    @SerializedName("title")
    private final String title;

    /**
     * Gives zero levels and null for every list and string, so code calling the getters has to
     * handle null lists and strings.
     */
    public PopUpParams() {
        this(0, null, 0, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments follow the field order except for content, which sits between btnPath and btnText.
     * The lists are stored as the same references that were passed in.
     */
    public PopUpParams(int futureLevel, List<GradleFuncModal> futureRightList, int newLevel, List<GradleFuncModal> openRightList, String btnPath, String content, String btnText, String title, String reward, String subtitle, String contentImageUrl, String contentImagePath, String roseAdClickUrl) {
        this.futureLevel = futureLevel;
        this.futureRightList = futureRightList;
        this.newLevel = newLevel;
        this.openRightList = openRightList;
        this.btnPath = btnPath;
        this.content = content;
        this.btnText = btnText;
        this.title = title;
        this.reward = reward;
        this.subtitle = subtitle;
        this.contentImageUrl = contentImageUrl;
        this.contentImagePath = contentImagePath;
        this.roseAdClickUrl = roseAdClickUrl;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopUpParams)) {
            return false;
        }
        PopUpParams popUpParams = (PopUpParams) obj;
        // The two ints are compared by value and every other field through areEqual, so two null
        // fields count as equal.
        if (this.futureLevel != popUpParams.futureLevel || !Intrinsics.areEqual(this.futureRightList, popUpParams.futureRightList) || this.newLevel != popUpParams.newLevel || !Intrinsics.areEqual(this.openRightList, popUpParams.openRightList) || !Intrinsics.areEqual(this.btnPath, popUpParams.btnPath) || !Intrinsics.areEqual(this.content, popUpParams.content) || !Intrinsics.areEqual(this.btnText, popUpParams.btnText) || !Intrinsics.areEqual(this.title, popUpParams.title) || !Intrinsics.areEqual(this.reward, popUpParams.reward) || !Intrinsics.areEqual(this.subtitle, popUpParams.subtitle) || !Intrinsics.areEqual(this.contentImageUrl, popUpParams.contentImageUrl) || !Intrinsics.areEqual(this.contentImagePath, popUpParams.contentImagePath) || !Intrinsics.areEqual(this.roseAdClickUrl, popUpParams.roseAdClickUrl)) {
            return false;
        }
        return true;
    }

    public final String getBtnPath() {
        return this.btnPath;
    }

    public final String getBtnText() {
        return this.btnText;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getContentImagePath() {
        return this.contentImagePath;
    }

    public final String getContentImageUrl() {
        return this.contentImageUrl;
    }

    public final int getFutureLevel() {
        return this.futureLevel;
    }

    public final List<GradleFuncModal> getFutureRightList() {
        return this.futureRightList;
    }

    public final int getNewLevel() {
        return this.newLevel;
    }

    public final List<GradleFuncModal> getOpenRightList() {
        return this.openRightList;
    }

    public final String getReward() {
        return this.reward;
    }

    public final String getRoseAdClickUrl() {
        return this.roseAdClickUrl;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash to the running total, with 0 for null, and multiplies by
        // 31. Example: futureLevel 2 gives 62, and a null futureRightList then gives (62 + 0) * 31
        // = 1922 before newLevel is folded in.
        int hashCode = Integer.hashCode(this.futureLevel) * 31;
        List<GradleFuncModal> list = this.futureRightList;
        int i = 0;
        int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
        // newLevel is folded in through hashCombine with multiplier 31 instead of being added
        // inline like the other fields.
        int combineHash = HashUtils.hashCombine(this.newLevel, hashCode2, 31);
        List<GradleFuncModal> list2 = this.openRightList;
        int hashCode3 = (combineHash + (list2 == null ? 0 : list2.hashCode())) * 31;
        String str = this.btnPath;
        int hashCode4 = (hashCode3 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.content;
        int hashCode5 = (hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.btnText;
        int hashCode6 = (hashCode5 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.title;
        int hashCode7 = (hashCode6 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.reward;
        int hashCode8 = (hashCode7 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.subtitle;
        int hashCode9 = (hashCode8 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.contentImageUrl;
        int hashCode10 = (hashCode9 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.contentImagePath;
        int hashCode11 = (hashCode10 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.roseAdClickUrl;
        if (str9 != null) {
            i = str9.hashCode();
        }
        return hashCode11 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PopUpParams(nextLevel=");
        sb.append(this.futureLevel);
        sb.append(", nextLevelFunction=");
        sb.append(this.futureRightList);
        sb.append(", currentLevel=");
        sb.append(this.newLevel);
        sb.append(", currentLevelFunction=");
        sb.append(this.openRightList);
        sb.append(", btnPath=");
        sb.append(this.btnPath);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", btnText=");
        sb.append(this.btnText);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", reward=");
        sb.append(this.reward);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", contentImageUrl=");
        sb.append(this.contentImageUrl);
        sb.append(", contentImagePath=");
        sb.append(this.contentImagePath);
        sb.append(", roseAdClickUrl=");
        return StringBuilderAppender.append(sb, this.roseAdClickUrl, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order is futureLevel, futureRightList, newLevel, openRightList, then the nine
        // strings from btnPath to roseAdClickUrl. createFromParcel reads exactly this sequence.
        parcel.writeInt(this.futureLevel);
        List<GradleFuncModal> list = this.futureRightList;
        // A null list is written as a single 0. The reader takes that as null and skips the
        // element loop.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            // Elements are written back to back through their own writeToParcel, two strings each,
            // with no per-element flag. The reader expects a nonzero flag and then the element
            // count ahead of them.
            Iterator beginList2 = ParcelListWriter.beginList(parcel, 1, list);
            while (beginList2.hasNext()) {
                ((GradleFuncModal) beginList2.next()).writeToParcel(parcel, i);
            }
        }
        parcel.writeInt(this.newLevel);
        List<GradleFuncModal> list2 = this.openRightList;
        if (list2 == null) {
            parcel.writeInt(0);
        } else {
            Iterator beginList3 = ParcelListWriter.beginList(parcel, 1, list2);
            while (beginList3.hasNext()) {
                ((GradleFuncModal) beginList3.next()).writeToParcel(parcel, i);
            }
        }
        parcel.writeString(this.btnPath);
        parcel.writeString(this.content);
        parcel.writeString(this.btnText);
        parcel.writeString(this.title);
        parcel.writeString(this.reward);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.contentImageUrl);
        parcel.writeString(this.contentImagePath);
        parcel.writeString(this.roseAdClickUrl);
    }

    public static final class PopUpParamsCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first int is futureLevel. The int read right after it is the futureRightList
            // presence flag.
            int readInt = parcel.readInt();
            ArrayList arrayList = null;
            // A leading 0 marks a null list
            if (parcel.readInt() != 0) {
                // This is the element count, and the ArrayList is presized with it.
                int readInt2 = parcel.readInt();
                arrayList = new ArrayList(readInt2);
                int i = 0;
                // The return value of addFromParcel becomes the next index, and the loop ends once
                // it equals the count. For a count of 0, no element is read.
                while (i != readInt2) {
                    i = UrlSchemes.addFromParcel(GradleFuncModal.CREATOR, parcel, arrayList, i, 1);
                }
            }
            // This is newLevel. The openRightList flag, count and elements follow and are read the
            // same way as the first list.
            int readInt3 = parcel.readInt();
            ArrayList arrayList22 = null;
            if (parcel.readInt() != 0) {
                int readInt22 = parcel.readInt();
                arrayList22 = new ArrayList(readInt22);
                int i2 = 0;
                while (i2 != readInt22) {
                    i2 = UrlSchemes.addFromParcel(GradleFuncModal.CREATOR, parcel, arrayList22, i2, 1);
                }
            }
            // The nine strings are read in their written order, from btnPath to roseAdClickUrl,
            // which matches the constructor's parameter order.
            return new PopUpParams(readInt, arrayList, readInt3, arrayList22, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new PopUpParams[i];
        }
    }
}
