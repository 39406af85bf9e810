package app.call.ui2;

import android.view.View;
import android.widget.TextView;

import cn.jalvatra.android.R;

import app.permission.AppUiUtils;

@uc.e_2(c = "cn.jalvatra.android.features.session.call.CallFeedbackModal$initView$$inlined$OnClick$default$2$1", f = "CallFeedbackModal.kt", l = {}, m = "invokeSuspend")
public final class SendContinuation extends uc.i_2 implements ad.p_2 {
    public final CallFeedbackModal modal;
    public final View view;

    public SendContinuation(View view, sc.d_2 continuation, CallFeedbackModal callFeedbackModal) {
        super(2, continuation);
        this.view = view;
        this.modal = callFeedbackModal;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new SendContinuation(this.view, continuation, this.modal);
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        return ((SendContinuation) g((kd.c0_2) obj, (sc.d_2) obj2)).n(pc.m_2.a);
    }

    // Sends the selected reason text. With no chip selected, or when id.m_2.D holds for the text,
    // it only shows a toast.
    @Override
    public final Object n(Object obj) {
        qb.c_2.x(obj);
        CallFeedbackModal callFeedbackModal = this.modal;
        TextView textView = callFeedbackModal.selectedReasonView;
        CharSequence text;
        String obj2 = (textView == null || (text = textView.getText()) == null) ? null : text.toString();
        if (obj2 == null || id.m_2.D(obj2)) {
            AppUiUtils.showToastFromResource(callFeedbackModal.V(), R.string.post_report_select_type);
        } else {
            // Launched on the modal itself rather than the shared scope used for the click.
            bb.a_2.j(callFeedbackModal, null, new FeedbackSubmit(callFeedbackModal, obj2, null), 3);
        }
        return pc.m_2.a;
    }
}
