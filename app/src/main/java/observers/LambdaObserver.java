package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each value to a function. [kind] is the number the callers give
 * the form they use (kept for them; every form forwards the value the same way).
 */
public final class LambdaObserver implements Observer<Object> {
    public final int kind;
    public final Function1<Object, ?> function;

    public LambdaObserver(int kind, Function1<Object, ?> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
