package observe;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A LiveData observer that hands every value, null included, to the callback it was made with.
 * The index only records which registration made it (see app.profit.ValueObserver, the same
 * dispatcher of the other screens).
 */
public final class IndexedObserver implements Observer {
    public final int index;
    public final Function1 callback;

    public IndexedObserver(int index, Function1 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(value);
    }
}
