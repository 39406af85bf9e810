/*
 * A one-argument lambda that fills a given map with a fixed title and the captured list under
 * "data".
 */
package app.profile.ui;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TraitsPayloadBuilder extends Lambda implements Function1 {
    public final List<String> $entries;

    @Override
    public Object invoke(Object value) {
        invoke((Map) value);
        return Unit.INSTANCE;
    }

    /**
     * Writes into the caller's map and returns nothing. Existing "title" or "data" entries are
     * replaced.
     */
    public final void invoke(Map hashMap) {
        hashMap.put("title", "我的特点");
        hashMap.put("data", this.$entries);
    }

    public TraitsPayloadBuilder(List<String> entries) {
        super(1);
        this.$entries = entries;
    }
}
