/*
 * Receives the voice upload page's result and refreshes the owning page's SayHiReplyEditPageVm
 * only when that result is Boolean true.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadVoiceCallback extends Lambda implements Function1 {
    public final SayHiReplyEditPage fragment;

    public UploadVoiceCallback(SayHiReplyEditPage fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // areEqual treats null like false, so only an explicit true triggers the refresh.
        if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
            SayHiReplyEditPageVm viewModel = fragment.getViewModel();
            viewModel.refresh();
        }
        return Unit.INSTANCE;
    }
}
