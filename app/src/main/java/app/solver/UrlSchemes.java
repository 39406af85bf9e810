/*
 * Appends one object read from a Parcel to a list and returns an advanced index, under four
 * interchangeable names that all end in addFromParcel. The file also joins two strings and maps
 * small integer codes to fixed scheme strings.
 */
package app.solver;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class UrlSchemes {

    /**
     * Reads one object from the parcel's current position with the given creator, appends it, and
     * returns index + step; for example, index 3 with step 1 returns 4.
     */
    public static int addFromParcel(Parcelable.Creator creator, Parcel parcel, ArrayList list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    /** addFromParcel under the names the Parcelable readers call it by. */
    public static int addParcelItem(Parcelable.Creator creator, Parcel parcel, ArrayList list, int index, int step) {
        return addFromParcel(creator, parcel, list, index, step);
    }

    /**
     * Same delegation as addParcelItem, under another name.
     */
    public static int readItem(Parcelable.Creator creator, Parcel parcel, ArrayList list, int index, int step) {
        return addFromParcel(creator, parcel, list, index, step);
    }

    /**
     * Same delegation as addParcelItem, under another name.
     */
    public static int readListItem(Parcelable.Creator creator, Parcel parcel, ArrayList list, int index, int step) {
        return addFromParcel(creator, parcel, list, index, step);
    }

    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }

    /**
     * Codes 1 through 6 each map to a fixed string; any other code falls through to throw null,
     * which raises a NullPointerException.
     */
    public static String schemeForCode(int code) {
        switch (code) {
            case 1:
                return "none";
            case 2:
                return "js://wappay";
            case 3:
                return "js://update";
            case 4:
                return "loc:openweb";
            case 5:
                return "loc:setResult";
            case 6:
                return "loc:exit";
        }
        throw null;
    }
}
