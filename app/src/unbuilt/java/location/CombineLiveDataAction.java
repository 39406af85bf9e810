package location;

import androidx.lifecycle.LiveData;

public final class CombineLiveDataAction extends bd.l_2 implements ad.l_2 {

    public final androidx.lifecycle.y_2<Object> observer;
    public final ad.p_2<Object, Object, Object> combiner;
    public final LiveData<Object> firstSource;
    public final LiveData<Object> secondSource;

    public CombineLiveDataAction(
            androidx.lifecycle.y_2<Object> observer,
            ad.p_2<Object, Object, Object> combiner,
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
    public final Object m(Object obj) {
        androidx.lifecycle.y_2<Object> observer = this.observer;
        ad.p_2<Object, Object, Object> combiner = this.combiner;

        Object value1 = firstSource.d();
        Object value2 = secondSource.d();

        // Argument order is firstSource then secondSource. Either value may be unset before that
        // source has emitted.
        Object result = combiner.z(value1, value2);

        observer.j(result);
        return pc.m_2.a;
    }
}
