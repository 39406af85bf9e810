/*
 * One pop-up entry from a response: id, type, add time, route path and an optional PopUpParams,
 * all read from JSON by serialized name. As a Parcelable it writes its four strings and then the
 * params behind a 0/1 presence flag. The creator reads the same sequence and hands the nested
 * payload to PopUpParams.CREATOR. equals and hashCode cover all five fields.
 */
package cn.jalvatra.android.features.alert.helper;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.raltetor.ViewModelStoreKt;

public final class PopUpsRespModal implements Parcelable {

    public static final Parcelable.Creator<PopUpsRespModal> CREATOR = new PopUpsRespModalCreator();
    @SerializedName("add_time")
    private final String addTime;
    @SerializedName("id")
    private final String id;
    @SerializedName("params")
    private final PopUpParams params;
    @SerializedName("path")
    private final String path;
    @SerializedName("type")
    private final String type;

    /**
     * id, type and addTime are checked and must be non-null. path and params may be null.
     */
    public PopUpsRespModal(String id, String type, String addTime, String path, PopUpParams popUpParams) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(addTime, "addTime");
        this.id = id;
        this.type = type;
        this.addTime = addTime;
        this.path = path;
        this.params = popUpParams;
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
        if (!(obj instanceof PopUpsRespModal)) {
            return false;
        }
        PopUpsRespModal popUpsRespModal = (PopUpsRespModal) obj;
        if (!Intrinsics.areEqual(this.id, popUpsRespModal.id) || !Intrinsics.areEqual(this.type, popUpsRespModal.type) || !Intrinsics.areEqual(this.addTime, popUpsRespModal.addTime) || !Intrinsics.areEqual(this.path, popUpsRespModal.path) || !Intrinsics.areEqual(this.params, popUpsRespModal.params)) {
            return false;
        }
        return true;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPath() {
        return this.path;
    }

    public final PopUpParams getParams() {
        return this.params;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        // The hash starts from id's hash times 31 and folds in type and addTime with multiplier
        // 31. It then adds path and params, each counting as 0 when null.
        int combineHash = ViewModelStoreKt.combineHash(this.addTime, ViewModelStoreKt.combineHash(this.type, this.id.hashCode() * 31, 31), 31);
        String str = this.path;
        int i = 0;
        int hashCode = (combineHash + (str == null ? 0 : str.hashCode())) * 31;
        PopUpParams popUpParams = this.params;
        if (popUpParams != null) {
            i = popUpParams.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PopUpsRespModal(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", addTime=");
        sb.append(this.addTime);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", popUpParams=");
        sb.append(this.params);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.type);
        parcel.writeString(this.addTime);
        parcel.writeString(this.path);
        PopUpParams popUpParams = this.params;
        // A 0 flag with nothing after it marks absent params. Otherwise a 1 flag precedes the
        // params' own fields.
        if (popUpParams == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        popUpParams.writeToParcel(parcel, i);
    }

    public static final class PopUpsRespModalCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The four strings are read first, then the flag, and PopUpParams is parsed only when
            // the flag is nonzero. A null id, type or addTime read here makes the constructor
            // throw.
            return new PopUpsRespModal(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : PopUpParams.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int i) {
            return new PopUpsRespModal[i];
        }
    }
}
