package location;

import androidx.lifecycle.LiveData;

public final class CombineSourcesAction extends bd.l_2 implements ad.l_2 {
    public final androidx.lifecycle.y_2<Object> result;
    public final ad.p_2<Object, Object, Object> combiner;
    public final LiveData<Object> first;
    public final LiveData<Object> second;

  public CombineSourcesAction(androidx.lifecycle.y_2<Object> result, ad.p_2<Object, Object, Object> combiner, LiveData<Object> first, LiveData<Object> second) {
    super(1);
    this.result = result;
    this.combiner = combiner;
    this.first = first;
    this.second = second;
}

@Override
public final Object m(Object v) {
    Object vl1 = this.first.d();
    Object vl2 = this.second.d();
    result.j(combiner.z(vl1, vl2));
    return pc.m_2.a;
}

}
