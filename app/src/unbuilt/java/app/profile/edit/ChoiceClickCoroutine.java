package app.profile.edit;

import ad.p_2;

import android.view.View;

import cn.jalvatra.android.api.profile.EmotionAnswer;
import cn.jalvatra.android.api.profile.EmotionalQA;

import java.util.Iterator;
import java.util.List;

import app.coroutines.c0_2;

@uc.e_2(c = "cn.jalvatra.android.theme.profile.EmotionTestAdapter$onBindViewHolder$lambda$2$$inlined$OnClick$default$1$1", f = "EmotionTestPage.kt", l = {}, m = "invokeSuspend")
public final class ChoiceClickCoroutine extends uc.i_2 implements p_2 {
    public final EmotionTestAdapter this$0;

    public ChoiceClickCoroutine(View view, sc.d_2 continuation, EmotionTestAdapter emotionTestAdapter, int questionIndex, int choiceIndex) {
        super(2, continuation);
        this.view = view;
        this.this$0 = emotionTestAdapter;
        this.$questionIndex = questionIndex;
        this.$choiceIndex = choiceIndex;
    }

    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        EmotionTestAdapter emotionTestAdapter = this.this$0;
        // The question index comes from the bound row. If the list has since shrunk below it, get
        // throws.
        EmotionalQA qa = emotionTestAdapter.questions.get(this.$questionIndex);
        List<EmotionAnswer> answers = qa.b();
        // With no answers nothing is marked, but the callback still runs.
        if (answers != null) {
            Iterator<EmotionAnswer> iterator = answers.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int iIndex = index + 1;
                if (index < 0) {
                    bd.e_2.t();
                    throw null;
                }
                EmotionAnswer answer = (EmotionAnswer) next;
                EmotionAnswer answer2 = answers.get(index);
                // Every answer is rewritten, so exactly one stays selected. Choosing index 1 of
                // three gives false, true, false.
                answer2.c = index == this.$choiceIndex;
                index = iIndex;
            }
        }
        ad.a_2<pc.m_2> onChoice = emotionTestAdapter.onChoiceSelected;
        if (onChoice != null) {
            onChoice.C();
        }

        emotionTestAdapter.f();
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((ChoiceClickCoroutine) g((c0_2) obj, (sc.d_2) obj2)).n(pc.m_2.a);
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new ChoiceClickCoroutine(this.view, continuation, this.this$0, this.$questionIndex, this.$choiceIndex);
    }

    public final View view;
    public final int $choiceIndex;
    public final int $questionIndex;
}
