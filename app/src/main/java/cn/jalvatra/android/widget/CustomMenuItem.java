/*
 * Holds one bar entry as an immutable Parcelable value: a text id, a title, a drawable resource id
 * and an SVGA source string. Parceling writes id, title, iconId and svga in that order, and
 * Creator reads them back in the same order. It then passes them to the constructor, whose
 * parameter list starts with iconId instead.
 */
package cn.jalvatra.android.widget;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CustomMenuItem implements Parcelable {
    public static final android.os.Parcelable.Creator<CustomMenuItem> CREATOR = new CustomMenuItem.Creator();

    public final String id;
    public final String title;
    public final int iconId;
    public final String svga;

    public CustomMenuItem(int iconId, String id, String title, String svga) {
        this.id = id;
        this.title = title;
        this.iconId = iconId;
        this.svga = svga;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.title);
        out.writeInt(this.iconId);
        out.writeString(this.svga);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CustomMenuItem(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", iconId=");
        builder.append(this.iconId);
        builder.append(", svga=");
        builder.append(this.svga);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on each string, so a null id, title or svga (possible after readString)
        // throws here, while equals below tolerates nulls through areEqual.
        return (((this.id.hashCode() * 31 + this.title.hashCode()) * 31 + this.iconId) * 31) + this.svga.hashCode();
    }

    /**
     * Two items are equal only when all four fields match; CusBottomBar's indexOf lookup relies on
     * this.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CustomMenuItem)) {
            return false;
        } else {
            CustomMenuItem item = (CustomMenuItem) other;
            if (!Intrinsics.areEqual(this.id, item.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, item.title)) {
                return false;
            } else if (this.iconId != item.iconId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.svga, item.svga);
            }
        }
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String title = parcel.readString();
            int iconId = parcel.readInt();
            String svga = parcel.readString();
            // Arguments are reordered to fit the constructor; reading in any order other than
            // writeToParcel's would mix up the fields.
            return new CustomMenuItem(iconId, id, title, svga);
        }

        @Override
        public final Object[] newArray(int size) {
            return new CustomMenuItem[size];
        }
    }
}
