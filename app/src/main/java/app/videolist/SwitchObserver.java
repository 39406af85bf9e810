package app.videolist;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * The LiveData observer the list pages register: hands every value to the block it wraps (a
 * Kotlin {@code Observer { block(it) }}). {@code mode} names which page's block it wraps.
 */
public final class SwitchObserver implements Observer {
    public final int mode;
    public final Function1 block;

    public SwitchObserver(int mode, Function1 block) {
        this.mode = mode;
        this.block = block;
    }

    @Override
    public final void onChanged(Object value) {
        this.block.invoke(value);
    }
}
