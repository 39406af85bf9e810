package lists;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** Reads one list element of a parcel (see parcelread.ParcelListReader). */
public final class ParcelListReader {

    private ParcelListReader() {
    }

    public static <T> int readInto(Parcelable.Creator<T> creator, Parcel parcel, List list, int index, int step) {
        return parcelread.ParcelListReader.readInto(creator, parcel, list, index, step);
    }
}
