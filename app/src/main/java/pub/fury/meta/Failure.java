/*
 * Base error value that carries one optional message and can travel between Android components as
 * a Parcelable. Subclasses add their own fields, but only the message is written to a parcel. The
 * CREATOR always rebuilds a plain Failure from that message, so a subclass's type and fields do
 * not survive parceling.
 */
package pub.fury.meta;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public class Failure implements Parcelable {
    public static final FailureCreator CREATOR = new FailureCreator();

    public final String message;

    public static final class FailureCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Failure(parcel.readString());
        }

        public final Object[] newArray(int size) {
            return new Failure[size];
        }
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.message);
    }

    public Failure() {
        this((String) null);
    }

    public Failure(String message) {
        this.message = message;
    }
}
