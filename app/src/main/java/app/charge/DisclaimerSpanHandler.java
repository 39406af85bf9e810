/*
 * Called by RichText when a disclaimer span is tapped, with the span text and its action, both of
 * which must be non-null. It hands a new OpenTermsModalJob for that action to Launchers.launchOn
 * with the main dispatcher, then returns Unit.
 */
package app.charge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import richtext.RichTextAction;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DisclaimerSpanHandler extends Lambda implements Function2 {
    public final VipChargeModal fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String span = (String) obj;
        RichTextAction action = (RichTextAction) obj2;
        Intrinsics.checkNotNullParameter(span, "span");
        Intrinsics.checkNotNullParameter(action, "action");
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        unnamed.Launchers.launchOn(Dispatchers.getMain(), new OpenTermsModalJob(fragment, action, null));
        return Unit.INSTANCE;
    }

    public DisclaimerSpanHandler(VipChargeModal vipChargeModal) {
        super(2);
        this.fragment = vipChargeModal;
    }
}
