/*
 * Receives the text upload page's result and refreshes the SayHiReplyEditPageVm of the page it was
 * built with only when that result is Boolean true.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadTextCallback extends Lambda implements Function1 {
    public final SayHiReplyEditPage fragment;

    public UploadTextCallback(SayHiReplyEditPage fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // Null and false both skip the refresh, and a non-Boolean argument throws
        // ClassCastException at the cast.
        if (Intrinsics.areEqual((Boolean) o, Boolean.TRUE)) {
            SayHiReplyEditPageVm viewModel = fragment.getViewModel();
            viewModel.refresh();
        }
        return Unit.INSTANCE;
    }
}
