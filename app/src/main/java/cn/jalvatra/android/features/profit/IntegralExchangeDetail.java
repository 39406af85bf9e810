/*
 * Describes one entry of a points history as it arrives in JSON: an id, an icon, title text and
 * subtitle text each with an optional list of clickable keywords, a time value, a score, the
 * remaining balance and a method code. formatCostStr combines the score and the method into the
 * display text used by IntegralController rows. writeToParcel and the nested Creator carry all ten
 * fields through a Parcel in one fixed order, and each keyword list is written as a presence flag,
 * a count and its items. equals and hashCode compare every field, including the lists.
 */
package cn.jalvatra.android.features.profit;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.features.session.notice.ClickKeyWords;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IntegralExchangeDetail implements Parcelable {
    /**
     * The remaining balance after this entry; IntegralController shows it in its balance line.
     */
    @SerializedName("balance")
    private final int leftIntegral;

    @SerializedName("id")
    private final long id;

    @SerializedName("icon_url")
    private final String iconUrl;

    /**
     * An int from the JSON key "score". It becomes text only through formatCostStr.
     */
    @SerializedName("score")
    private final int costStr;

    @SerializedName("text")
    private final String description;

    @SerializedName("text_keywords")
    private final List<ClickKeyWords> descKeyWords;

    @SerializedName("sub_text")
    private final String subDesc;

    @SerializedName("sub_text_keywords")
    private final List<ClickKeyWords> subDescKeyWords;

    /**
     * Read as an int and passed unchanged to DateUtils.formatTime by IntegralController.
     */
    @SerializedName("time")
    private final int time;

    /**
     * The method code read by formatCostStr; only 1 and 2 add a sign to the shown score.
     */
    @SerializedName("method")
    private final int costOrIncome;

    public IntegralExchangeDetail(
        long id,
        String iconUrl,
        String description,
        ArrayList descKeyWords,
        String subDesc,
        ArrayList subDescKeyWords,
        int time,
        int costStr,
        int leftIntegral,
        int costOrIncome
    ) {
        // iconUrl, description and subDesc must not be null, and a null value throws here. The two
        // keyword lists and the numeric fields have no such check.
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(subDesc, "subDesc");
        this.id = id;
        this.iconUrl = iconUrl;
        this.description = description;
        this.descKeyWords = descKeyWords;
        this.subDesc = subDesc;
        this.subDescKeyWords = subDescKeyWords;
        this.time = time;
        this.costStr = costStr;
        this.leftIntegral = leftIntegral;
        this.costOrIncome = costOrIncome;
    }

    // 1 prefixes "+", 2 prefixes "-", anything else shows the bare score
    public final String formatCostStr() {
        int costOrIncome = this.costOrIncome;
        // For a score of 30, method 1 gives "+30", method 2 gives "-30" and method 0 gives "30".
        return costOrIncome != 1 ? costOrIncome != 2 ? String.valueOf(this.costStr) : "-" + this.costStr : "+" + this.costStr;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain over every field. A null keyword list adds 0 while an empty
        // one adds 1, which agrees with equals telling the two apart.
        int result = Long.hashCode(this.id) * 31;
        result = (result + this.iconUrl.hashCode()) * 31;
        result = (result + this.description.hashCode()) * 31;
        List<ClickKeyWords> descKeyWords = this.descKeyWords;
        result = (result + (descKeyWords == null ? 0 : descKeyWords.hashCode())) * 31;
        result = (result + this.subDesc.hashCode()) * 31;
        List<ClickKeyWords> subDescKeyWords = this.subDescKeyWords;
        result = (result + (subDescKeyWords != null ? subDescKeyWords.hashCode() : 0)) * 31;
        result = (result + Integer.hashCode(this.time)) * 31;
        result = (result + Integer.hashCode(this.costStr)) * 31;
        result = (result + Integer.hashCode(this.leftIntegral)) * 31;
        return Integer.hashCode(this.costOrIncome) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("IntegralExchangeDetail(id=");
        sb.append(this.id);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", descKeyWords=");
        sb.append(this.descKeyWords);
        sb.append(", subDesc=");
        sb.append(this.subDesc);
        sb.append(", subDescKeyWords=");
        sb.append(this.subDescKeyWords);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", costStr=");
        sb.append(this.costStr);
        sb.append(", leftIntegral=");
        sb.append(this.leftIntegral);
        sb.append(", costOrIncome=");
        sb.append(this.costOrIncome);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The field order here is the parcel format. Creator.createFromParcel must read in the
        // same order, and adding a field on only one side shifts every later read.
        parcel.writeLong(this.id);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.description);
        List<ClickKeyWords> list = this.descKeyWords;
        // A null list writes only 0. A present list writes 1, its size and then each keyword's own
        // fields, so null and empty lists survive as different values.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ((ClickKeyWords) iterator.next()).writeToParcel(parcel, flags);
            }
        }
        parcel.writeString(this.subDesc);
        List<ClickKeyWords> list2 = this.subDescKeyWords;
        if (list2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list2.size());
            Iterator iterator2 = list2.iterator();
            while (iterator2.hasNext()) {
                ((ClickKeyWords) iterator2.next()).writeToParcel(parcel, flags);
            }
        }
        // These four ints follow the subtitle keyword list and are read back by position, in this
        // order.
        parcel.writeInt(this.time);
        parcel.writeInt(this.costStr);
        parcel.writeInt(this.leftIntegral);
        parcel.writeInt(this.costOrIncome);
    }

    public final List<ClickKeyWords> getDescKeyWords() {
        return this.descKeyWords;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IntegralExchangeDetail> CREATOR = new Creator();

    public final String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntegralExchangeDetail)) {
            return false;
        }
        IntegralExchangeDetail integralExchangeDetail = (IntegralExchangeDetail) obj;
        if (this.id != integralExchangeDetail.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUrl, integralExchangeDetail.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, integralExchangeDetail.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descKeyWords, integralExchangeDetail.descKeyWords)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subDesc, integralExchangeDetail.subDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subDescKeyWords, integralExchangeDetail.subDescKeyWords)) {
            return false;
        }
        if (this.time != integralExchangeDetail.time) {
            return false;
        }
        if (this.costStr != integralExchangeDetail.costStr) {
            return false;
        }
        if (this.leftIntegral != integralExchangeDetail.leftIntegral) {
            return false;
        }
        return this.costOrIncome == integralExchangeDetail.costOrIncome;
    }

    public final long getId() {
        return this.id;
    }

    public final int getLeftIntegral() {
        return this.leftIntegral;
    }

    public final String getSubDesc() {
        return this.subDesc;
    }

    public final List<ClickKeyWords> getSubDescKeyWords() {
        return this.subDescKeyWords;
    }

    public final int getTime() {
        return this.time;
    }

    public static final class Creator implements Parcelable.Creator<IntegralExchangeDetail> {
        @Override
        public IntegralExchangeDetail createFromParcel(Parcel parcel) {
            ArrayList readParcelArrayList;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads mirror writeToParcel step by step, because a Parcel carries no field
            // names.
            long readLong = parcel.readLong();
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            int readInt = parcel.readInt();
            // A zero flag restores a null list; otherwise a count and that many keywords follow.
            if (readInt == 0) {
                readParcelArrayList = null;
            } else {
                int readInt2 = parcel.readInt();
                readParcelArrayList = new ArrayList(readInt2);
                int i = 0;
                while (i != readInt2) {
                    readParcelArrayList.add(ClickKeyWords.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            String readString3 = parcel.readString();
            ArrayList readParcelArrayList2;
            if (parcel.readInt() == 0) {
                readParcelArrayList2 = null;
            } else {
                int readInt3 = parcel.readInt();
                readParcelArrayList2 = new ArrayList(readInt3);
                int j = 0;
                while (j != readInt3) {
                    readParcelArrayList2.add(ClickKeyWords.CREATOR.createFromParcel(parcel));
                    j++;
                }
            }
            // Java evaluates arguments left to right, so the last four readInt calls fill time,
            // costStr, leftIntegral and costOrIncome in the order they were written. If readString
            // returns null for iconUrl, description or subDesc, the constructor's checks throw.
            return new IntegralExchangeDetail(
                readLong, readString, readString2, readParcelArrayList, readString3, readParcelArrayList2, parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public IntegralExchangeDetail[] newArray(int size) {
            return new IntegralExchangeDetail[size];
        }
    }
}
