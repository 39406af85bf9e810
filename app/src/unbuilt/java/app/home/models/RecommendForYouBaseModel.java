package app.home.models;

import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.v_2;

/**
 * Both e overloads only pass holder to bd.k_2.f and bind nothing.
 */
public abstract class RecommendForYouBaseModel extends v_2 {
    // Layout resource of this item.
    @Override
    public final int h() {
        return 2131558665;
    }

    @Override
    public final void e(s_2 holder) {
        bd.k_2.f(holder, "holder");
    }

    @Override
    public final void e(Object holder) {
        bd.k_2.f(holder, "holder");
    }
}
