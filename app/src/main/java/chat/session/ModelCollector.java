/*
 * Holds a mutable list of GiftDoubleHitModel entries that starts out empty.
 */
package chat.session;

import java.util.ArrayList;

public final class ModelCollector {
    public final ArrayList<GiftDoubleHitModel> models = new ArrayList<>();
}
