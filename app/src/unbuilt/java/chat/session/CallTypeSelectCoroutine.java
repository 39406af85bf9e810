/*
 * Coroutine body holding a view and a ChatSessionPage2. g makes a fresh copy bound to a new
 * continuation, and z builds that copy and runs n with pc.m_2.a. n does the work: after
 * qb.c_2.x(value), it asks the ModalRouter instance to open "callTypeSelect" with a
 * WhoLikeMeListPage built from the page and the button.
 */
package chat.session;

import android.view.View;
import android.widget.Button;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

// Requests the "callTypeSelect" flow for the given button.
public final class CallTypeSelectCoroutine extends uc.i_2 implements ad.p_2 {

    public final View view;
    public final ChatSessionPage2 page;

    public CallTypeSelectCoroutine(View view, sc.d_2 continuation, ChatSessionPage2 page) {
        super(2, continuation);
        this.view = view;
        this.page = page;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new CallTypeSelectCoroutine(view, continuation, page);
    }

    @Override
    public final Object z(Object scope, Object continuation) {
        return ((CallTypeSelectCoroutine) (Object) g((kd.c0_2) scope, (sc.d_2) continuation))
                .n(pc.m_2.a);
    }

    @Override
    public final Object n(Object value) {
        qb.c_2.x(value);
        // The stored view must be a Button; any other type throws ClassCastException here.
        Button button = (Button) view;
        int i = ChatSessionPage2.ZERO;
        NavigationHost.RequestClientCompanion.request(
            ModalRouter.getInstance(),
            "callTypeSelect",
            null,
            new WhoLikeMeListPage(page, button),
            14
        );
        return pc.m_2.a;
    }
}
