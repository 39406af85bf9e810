/*
 * Holds DanmuItem objects in a Vector, whose methods are each synchronized.
 */
package danmu;

import java.util.Vector;

public final class DanmuItemList {
    public final Vector<DanmuItem> items = new Vector<>();
}
