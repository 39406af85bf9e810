package app.profile.edit;

import ad.p_2;

import android.view.View;

import app.coroutines.c0_2;

@uc.e_2(c = "cn.jalvatra.android.theme.profile.EmotionTestAdapter$onBindViewHolder$$inlined$OnClick$default$3$1", f = "EmotionTestPage.kt", l = {}, m = "invokeSuspend")
public final class FinishClickCoroutine extends uc.i_2 implements p_2 {
    public final EmotionTestAdapter this$0;

    public FinishClickCoroutine(View view, sc.d_2 continuation, EmotionTestAdapter emotionTestAdapter) {
        super(2, continuation);
        this.view = view;
        this.this$0 = emotionTestAdapter;
    }

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        ad.a_2<pc.m_2> onFinishClick = this.this$0.onFinishClick;
        if (onFinishClick != null) {
            onFinishClick.C();
        }
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((FinishClickCoroutine) g((c0_2) obj, (sc.d_2) obj2)).n(pc.m_2.a);
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new FinishClickCoroutine(this.view, continuation, this.this$0);
    }

    public final View view;
}
