package alert.popups;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands every value it sees (null included) to the callback it was made
 * with. The index only tells which registration made it (each screen passes its own number); it
 * changes nothing in what happens to the value.
 */
public final class ObserverWrapper implements Observer {
    public final int index;
    public final Function1 callback;

    public ObserverWrapper(int index, Function1 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        callback.invoke(value);
    }
}
