/*
 * Recomputes a combined value for a MediatorLiveData from two LiveData sources. Each invocation
 * ignores its argument, reads the current values of both sources, passes them in order to the
 * combiner and sets the result on the mediator. Whichever source triggered the call, the output
 * reflects the latest pair.
 */
package location;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CombineLiveDataAction extends Lambda implements Function1 {

    public final MediatorLiveData<Object> observer;
    public final Function2<Object, Object, Object> combiner;
    public final LiveData<Object> firstSource;
    public final LiveData<Object> secondSource;

    public CombineLiveDataAction(
            MediatorLiveData<Object> observer,
            Function2<Object, Object, Object> combiner,
            LiveData<Object> firstSource,
            LiveData<Object> secondSource
    ) {
        super(1);

        this.observer = observer;
        this.combiner = combiner;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @Override
    public final Object invoke(Object obj) {
        MediatorLiveData<Object> observer = this.observer;
        Function2<Object, Object, Object> combiner = this.combiner;

        // Either value can be null while its source is unset, so the combiner has to accept nulls.
        Object value1 = firstSource.getValue();
        Object value2 = secondSource.getValue();

        Object result = combiner.invoke(value1, value2);

        // LiveData.setValue must run on the main thread, so this action must be invoked there.
        observer.setValue(result);
        return Unit.INSTANCE;
    }
}
