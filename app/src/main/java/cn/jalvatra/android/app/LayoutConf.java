/*
 * Wraps a single required Layout under the JSON key "layout" and passes it through Parcel by
 * delegation. writeToParcel writes only the layout's own fields, and LayoutConfCreator rebuilds it
 * with Layout.CREATOR from the same position. equals, hashCode and toString all defer to the
 * wrapped layout.
 */
package cn.jalvatra.android.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutConf implements Parcelable {
    @SerializedName("layout")
    private final Layout layout;

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayoutConf)) {
            return false;
        }
        LayoutConf layoutConf = (LayoutConf) other;
        if (!Intrinsics.areEqual(this.layout, layoutConf.layout)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Needs no null check, because the constructor rejects a null layout.
        return this.layout.hashCode();
    }

    public String toString() {
        return "LayoutConf(layout=" + this.layout + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.layout.writeToParcel(out, flags);
    }

    public final Layout getLayout() {
        return this.layout;
    }

    public LayoutConf(Layout layout2) {
        Intrinsics.checkNotNullParameter(layout2, "layout");
        this.layout = layout2;
    }

    public static final class LayoutConfCreator implements Creator {
        public LayoutConfCreator() {
        }

        public final LayoutConf createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Nothing is written before the layout, so the reader starts the Layout directly at
            // the current parcel position.
            return new LayoutConf(Layout.CREATOR.createFromParcel(parcel));
        }

        public final LayoutConf[] newArray(int it) {
            return new LayoutConf[it];
        }
    }

    public static final Creator<LayoutConf> CREATOR = new LayoutConfCreator();
}
