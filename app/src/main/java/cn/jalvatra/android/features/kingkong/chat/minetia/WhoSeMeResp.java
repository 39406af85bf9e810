/*
 * A page of profile-visit entries, which Gson fills from list, page and limit; the page also
 * travels between Android components as a Parcelable. The list holds MineTiaModel entries, which
 * MineTiaController turns into rows. Each entry is parcelled through its own writeToParcel and
 * creator, nested inside this object's section. equals, hashCode and toString cover the list and
 * both paging ints.
 */
package cn.jalvatra.android.features.kingkong.chat.minetia;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @ClassName: WhoSeMeResp
 * @Description: 看我的人
 */
public final class WhoSeMeResp implements Parcelable {
    /**
     * Page of profile viewers with paging fields. Parcel layout: a 0/1 presence int, then, if 1,
     * the count and each MineTiaModel, then page and limit. createFromParcel must read in this
     * order.
     */
    public static final android.os.Parcelable.Creator<WhoSeMeResp> CREATOR = new WhoSeMeRespCreator();
    @SerializedName("list")
    private final List<MineTiaModel> list;
    @SerializedName("page")
    private final int page;
    @SerializedName("limit")
    private final int limit;

    public WhoSeMeResp(List<MineTiaModel> list, int page, int limit) {
        super();
        this.list = list;
        this.page = page;
        this.limit = limit;
    }

    /**
     * No-arg form: a null list with page and limit set to 0, the same state that comes back from a
     * parcel whose presence flag and both ints are 0.
     */
    public WhoSeMeResp() {
        this(null, 0, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<MineTiaModel> list = this.list;
        // Null and empty stay distinct when parcelled: null writes only the 0 flag, while an empty
        // list writes 1 and a count of 0, and each reads back as the same kind.
        if (list == null) {
            out.writeInt(0);
        } else {
            // presence flag, then the element count
            out.writeInt(1);
            out.writeInt(list.size());
            Iterator<MineTiaModel> iterator = list.iterator();

            while (iterator.hasNext()) {
                MineTiaModel model = iterator.next();
                // Nested entries write inline, so page and limit follow the bytes of the last
                // entry.
                model.writeToParcel(out, flags);
            }
        }

        out.writeInt(this.page);
        out.writeInt(this.limit);
    }

    public final boolean hasMore() {
        List<MineTiaModel> list = this.list;
        int size = list != null ? list.size() : 0;
        return size != this.limit;
    }

    public final List<MineTiaModel> getList() {
        return this.list;
    }

    public final int getPage() {
        return this.page;
    }

    /**
     * A null list contributes 0. Example: a list whose hash is h, with page 1 and limit 10, gives
     * (h*31+1)*31+10.
     */
    public int hashCode() {
        List<MineTiaModel> list = this.list;
        int result = list != null ? list.hashCode() : 0;
        result = result * 31 + Integer.hashCode(this.page);
        result = result * 31 + Integer.hashCode(this.limit);
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WhoSeMeResp)) {
            return false;
        } else {
            WhoSeMeResp resp = (WhoSeMeResp) other;
            // areEqual handles null on either side and otherwise uses List.equals, which compares
            // MineTiaModel entries in order through their own equals.
            if (!Intrinsics.areEqual(this.list, resp.list)) {
                return false;
            } else if (this.page != resp.page) {
                return false;
            } else {
                return this.limit == resp.limit;
            }
        }
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("WhoSeMeResp(list=").append(this.list).append(", page=").append(this.page).append(", limit=").append(this.limit).append(')');
        return builder.toString();
    }

    /**
     * @ClassName: WhoSeMeRespCreator
     */
    public static final class WhoSeMeRespCreator implements Creator<WhoSeMeResp> {
        public WhoSeMeResp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList<MineTiaModel> list;
            // A flag of 0 means a null list; any other value means a count is read next.
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                int size = parcel.readInt();
                list = new ArrayList<>(size);
                // The loop stops on != size, so a count of 0 yields an empty, non-null list.
                for (int i = 0; i != size; ++i) {
                    list.add(MineTiaModel.CREATOR.createFromParcel(parcel));
                }
            }

            // Arguments are evaluated left to right, so page is read before limit, matching the
            // write order.
            return new WhoSeMeResp(list, parcel.readInt(), parcel.readInt());
        }

        public WhoSeMeResp[] newArray(int size) {
            return new WhoSeMeResp[size];
        }
    }
}
