/*
 * Observer action that recomputes a combined LiveData value. Whatever triggered it, it reads the
 * current values of both sources, applies combiner and sets the result.
 */
package location;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CombineSourcesAction extends Lambda implements Function1 {
    public final MediatorLiveData<Object> result;
    public final Function2<Object, Object, Object> combiner;
    public final LiveData<Object> first;
    public final LiveData<Object> second;

  public CombineSourcesAction(MediatorLiveData<Object> result, Function2<Object, Object, Object> combiner, LiveData<Object> first, LiveData<Object> second) {
    super(1);
    this.result = result;
    this.combiner = combiner;
    this.first = first;
    this.second = second;
}

@Override
public final Object invoke(Object v) {
    // The argument v is ignored; both values come from the sources and can be null before a source
    // has emitted.
    Object vl1 = this.first.getValue();
    Object vl2 = this.second.getValue();
    result.setValue(combiner.invoke(vl1, vl2));
    return Unit.INSTANCE;
}

}
