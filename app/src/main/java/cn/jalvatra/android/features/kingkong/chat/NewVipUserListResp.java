/*
 * Holds a user list, a flag that allows saying hi and a countdown value, with Gson mapping the
 * snake_case JSON keys onto the fields. Parceling is written by hand, and writeToParcel and
 * Creator.createFromParcel must keep the same field order because the parcel carries no names.
 * equals and hashCode cover all three fields and treat two null lists as equal.
 */
package cn.jalvatra.android.features.kingkong.chat;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jalvatra.android.api.user.UserInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NewVipUserListResp implements Parcelable {

    @SerializedName("user_list")
    private final List<UserInfo> userList;
    @SerializedName("allow_say_hi")
    private final boolean canSayHi;
    @SerializedName("count_down_time")
    private final int countDownTime;

    public static final Parcelable.Creator<NewVipUserListResp> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<NewVipUserListResp> {

        @Override
        public NewVipUserListResp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList<UserInfo> list = null;
            // A zero marker means the list was null
            if (parcel.readInt() != 0) {
                // The size written after the marker sets how many UserInfo records follow.
                int size = parcel.readInt();
                list = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    list.add(UserInfo.CREATOR.createFromParcel(parcel));
                }
            }
            // The flag travels as an int, where nonzero means true, and the countdown comes right
            // after it.
            return new NewVipUserListResp(list, parcel.readInt() != 0,
                    parcel.readInt());
        }

        @Override
        public NewVipUserListResp[] newArray(int size) {
            return new NewVipUserListResp[size];
        }
    }

    public NewVipUserListResp(ArrayList<UserInfo> list, boolean canSayHi, int countDownTime) {
        this.userList = list;
        this.canSayHi = canSayHi;
        this.countDownTime = countDownTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final boolean getCanSayHi() {
        return this.canSayHi;
    }

    public final int getCountDownTime() {
        return this.countDownTime;
    }

    public final List<UserInfo> getUserList() {
        return this.userList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewVipUserListResp)) {
            return false;
        }
        NewVipUserListResp other = (NewVipUserListResp) obj;
        return Intrinsics.areEqual(this.userList, other.userList) && this.canSayHi == other.canSayHi && this.countDownTime == other.countDownTime;
    }

    public int hashCode() {
        List<UserInfo> list = this.userList;
        // A null list hashes as 0 and the boolean as 1 or 0, and the parts are combined with the
        // usual 31 multiplier.
        int hashCode = ((list == null ? 0 : list.hashCode()) * 31) + (this.canSayHi ? 1 : 0);
        return (hashCode * 31) + Integer.hashCode(this.countDownTime);
    }

    public String toString() {
        // The list is printed under the label vipList.
        return "NewVipUserListResp(vipList=" + this.userList + ", canSayHi=" + this.canSayHi + ", countDownTime=" + this.countDownTime + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // For a two-user list with hi allowed and countdown 30, the layout is int 1, int 2, two
        // UserInfo records, int 1, int 30. A null list writes a single 0 and nothing more for the
        // list.
        List<UserInfo> list = this.userList;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator<UserInfo> it = list.iterator();
            while (it.hasNext()) {
                it.next().writeToParcel(parcel, flags);
            }
        }
        parcel.writeInt(this.canSayHi ? 1 : 0);
        parcel.writeInt(this.countDownTime);
    }

}
