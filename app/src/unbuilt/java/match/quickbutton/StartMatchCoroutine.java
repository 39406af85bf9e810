package match.quickbutton;

import android.view.View;

import com.google.android.material.button.MaterialButton;

/**
 * Coroutine body that marks a match as requested and starts matching on the fragment.
 */
@uc.e_2(c = "cn.jalvatra.android.theme.match.QuickMatch$initStartMatchBtn$$inlined$OnClick$default$1$1", f = "QuickMatch.kt", l = {}, m = "invokeSuspend")
public final class StartMatchCoroutine extends uc.i_2 implements ad.p_2 {

    public final View view;
    public final QuickMatchFragment fragment;

    public StartMatchCoroutine(View view, sc.d_2 completion, QuickMatchFragment fragment) {
        super(2, completion);
        this.view = view;
        this.fragment = fragment;
    }

    // Every call builds a fresh instance bound to the given completion, so separate launches share
    // no state.
    @Override
    public final sc.d_2<pc.m_2> g(Object value, sc.d_2<?> completion) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new StartMatchCoroutine(this.view, completion, this.fragment);
    }

    @Override
    public final Object z(Object scope, Object obj) {
        return ((StartMatchCoroutine) (Object) g((kd.c0_2) scope, (sc.d_2) obj)).n(pc.m_2.a);
    }

    @Override
    public final Object n(Object result) {
        qb.c_2.x(result);
        MaterialButton materialButton = (MaterialButton) this.view;
        QuickMatchFragment matchFragment = this.fragment;
        // The flag is set before startMatching() is called.
        matchFragment.matchRequested.set(true);
        matchFragment.startMatching();
        return pc.m_2.a;
    }
}
