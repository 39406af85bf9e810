package parcelread;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcel helper: reads one element with the creator, adds it to the list and returns the next index.
 */
public final class ParcelListReader {

    public static <T> int readInto(Parcelable.Creator<T> creator, Parcel parcel, List list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }
}
