/*
 * Represents one notice: an id, a timestamp, a read flag, a title, the body text and an optional
 * list of clickable keyword spans that index into that text. Gson fills it from the JSON keys on
 * the fields. NoticeListController reads the content, time and spans to build a list item, and
 * SpanClickHandler reads the spans again when one is clicked. Parcelable support writes the scalar
 * fields first and the span list last, nesting each ClickKeyWords' own parcel layout inside this
 * one.
 */
package cn.jalvatra.android.features.session.notice;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.account.ParcelListWriter;

import app.solver.UrlSchemes;

public final class NoticeModel implements Parcelable {
    public static final Creator<NoticeModel> CREATOR = new NoticeModelCreator();
    @SerializedName("id")
    private final long id;
    /**
     * NoticeListController multiplies this by 1000, so it is treated as seconds.
     */
    @SerializedName("time")
    private final long time;
    @SerializedName("is_read")
    private final boolean isRead;
    @SerializedName("title")
    private final String title;
    @SerializedName("content")
    private final String content;
    /**
     * This is the only field allowed to be null; null means the notice has no clickable spans.
     */
    @SerializedName("keyword_list")
    private final List<ClickKeyWords> keyWordList;

    public NoticeModel(long id, long time, boolean isRead, String title, String content, List<ClickKeyWords> keyWordList) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.id = id;
        this.time = time;
        this.isRead = isRead;
        this.title = title;
        this.content = content;
        this.keyWordList = keyWordList;
    }

    public final long getId() {
        return id;
    }

    public final long getTime() {
        return time;
    }

    public final String getContent() {
        return content;
    }

    public final List<ClickKeyWords> getKeyWordList() {
        return keyWordList;
    }

    /**
     * Provides defaults for Gson. A missing keyword_list stays null rather than becoming an empty
     * list.
     */
    public NoticeModel() {
        this(0L, 0L, false, "", "", null);
    }

    public int hashCode() {
        // Combines all six fields in declaration order with a multiplier of 31. The boolean
        // contributes 1 or 0 and a null span list contributes 0. This matches equals, which
        // compares the same six fields.
        return ((((((Long.hashCode(this.id) * 31) + Long.hashCode(this.time)) * 31 + (isRead ? 1 : 0)) * 31 + this.title.hashCode()) * 31 + this.content.hashCode()) * 31) + (this.keyWordList == null ? 0 : this.keyWordList.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("NoticeModel(id=");
        sb.append(this.id).append(", time=").append(this.time).append(", isRead=").append(this.isRead).append(", title=").append(this.title).append(", content=").append(this.content).append(", keyWordList=");
        sb.append(this.keyWordList).append(')');
        return sb.toString();
    }

    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof NoticeModel)) {
            return false;
        }

        NoticeModel model = (NoticeModel) other;
        if (this.id != model.id) {
            return false;
        } else if (this.time != model.time) {
            return false;
        } else if (this.isRead != model.isRead) {
            return false;
        }
        else if (!Intrinsics.areEqual(this.title, model.title)) {
            return false;
        } else if (!Intrinsics.areEqual(this.content, model.content)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.keyWordList, model.keyWordList);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeLong(this.time);
        // The flag travels as an int, 1 for true and 0 for false. The creator treats any nonzero
        // value as true.
        out.writeInt(this.isRead ? 1 : 0);
        out.writeString(this.title);
        out.writeString(this.content);
        // A null list is written as a single 0, which the creator reads back as null. A non-null
        // list goes through ParcelListWriter.startList, and then each span writes its four fields
        // in turn.
        List<ClickKeyWords> list = this.keyWordList;
        if (list == null) {
            out.writeInt(0);
        } else {
            Iterator<ClickKeyWords> iterator = ParcelListWriter.startList(out, 1, list);

            while (iterator.hasNext()) {
                iterator.next().writeToParcel(out, flags);
            }
        }
    }

    public static final class NoticeModelCreator implements Parcelable.Creator<NoticeModel> {
        public NoticeModel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            long id = in.readLong();
            long time = in.readLong();
            boolean z = in.readInt() != 0;
            String title = in.readString();
            String content = in.readString();
            ArrayList list = null;
            if (in.readInt() != 0) {
                int length = in.readInt();
                list = new ArrayList(length);

                // The loop body is empty because addFromParcel does the reading and returns the
                // next index. The loop stops once that index equals the count read above.
                for (int index0 = 0; index0 != length; index0 = UrlSchemes.addFromParcel(ClickKeyWords.CREATOR, in, list, index0, 1))
                    ;
            }

            return new NoticeModel(id, time, z, title, content, list);
        }

        public NoticeModel[] newArray(int size) {
            return new NoticeModel[size];
        }
    }
}
