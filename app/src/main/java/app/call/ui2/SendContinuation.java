/*
 * Coroutine body behind the submit_button: it reads the label of the selected reason chip and
 * either shows a toast asking the user to pick a type or launches FeedbackSubmit with that label.
 * FeedbackSubmit does the sending itself.
 */
package app.call.ui2;

import android.view.View;
import android.widget.TextView;

import cn.jalvatra.android.R;

import app.permission.AppUiUtils;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "cn.jalvatra.android.features.session.call.CallFeedbackModal$initView$$inlined$OnClick$default$2$1", f = "CallFeedbackModal.kt", l = {}, m = "invokeSuspend")
public final class SendContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallFeedbackModal modal;
    public final View view;

    public SendContinuation(View view, Continuation continuation, CallFeedbackModal callFeedbackModal) {
        super(2, continuation);
        this.view = view;
        this.modal = callFeedbackModal;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendContinuation(this.view, continuation, this.modal);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CallFeedbackModal callFeedbackModal = this.modal;
        TextView textView = callFeedbackModal.selectedReasonView;
        CharSequence text;
        // A missing chip or null text gives null; a chip reading "Poor audio" gives "Poor audio".
        String obj2 = (textView == null || (text = textView.getText()) == null) ? null : text.toString();
        if (obj2 == null || kotlin.text.StringsKt.isBlank(obj2)) {
            // Nothing is sent until a chip with non-blank text is selected.
            AppUiUtils.showToastFromResource(callFeedbackModal.requireContext(), R.string.post_report_select_type);
        } else {
            // The modal acts as the CoroutineScope here, so FeedbackSubmit runs in the modal's own
            // scope rather than a fresh MainScope.
            BuildersKt.launch(callFeedbackModal, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedbackSubmit(callFeedbackModal, obj2, null));
        }
        return Unit.INSTANCE;
    }
}
