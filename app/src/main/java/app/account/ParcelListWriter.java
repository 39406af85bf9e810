package app.account;

import android.os.Parcel;

import java.util.Iterator;
import java.util.List;

/**
 * Shared helpers the models and loggers call: the header of a nullable list in writeToParcel (the
 * non-null marker, then the size; the caller writes each item from the returned iterator) and the
 * two-part string joins used for log lines and tags.
 */
public final class ParcelListWriter {

    private ParcelListWriter() {
    }

    /**
     * Writes the marker and the list size, as createFromParcel reads them before the items.
     */
    public static Iterator writeHeader(Parcel parcel, int marker, List list) {
        parcel.writeInt(marker);
        parcel.writeInt(list.size());
        return list.iterator();
    }

    public static Iterator writeListHeader(Parcel parcel, int marker, List list) {
        return writeHeader(parcel, marker, list);
    }

    public static Iterator writeListStart(Parcel parcel, int marker, List list) {
        return writeHeader(parcel, marker, list);
    }

    public static Iterator startList(Parcel parcel, int marker, List list) {
        return writeHeader(parcel, marker, list);
    }

    public static Iterator beginList(Parcel parcel, int marker, List list) {
        return writeHeader(parcel, marker, list);
    }

    /**
     * Joins two parts; a null part reads "null", as string concatenation does.
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String a(String first, String second) {
        return concat(first, second);
    }

    public static String logTag(String base, String source) {
        return concat(base, source);
    }
}
