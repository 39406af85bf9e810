/*
 * The click handler given to each ClickableLinkSpan: it holds the binding and the text of one
 * match and, on invoke, reports that text together with the binding's action to the binding's
 * callback.
 */
package spans;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import richtext.ClickBinding;

public final class LinkClickListener extends Lambda implements Function1 {
    public final ClickBinding binding;
    public final String matchText;

    public LinkClickListener(ClickBinding binding, String str) {
        super(1);
        this.binding = binding;
        this.matchText = str;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ClickBinding clickBinding = this.binding;
        // A null binding or callback makes the click do nothing; either way Unit is returned.
        if (!(clickBinding == null || clickBinding.callback == null)) {
            Function2 callback = clickBinding.callback;
            String str = this.matchText;
            Intrinsics.checkNotNullExpressionValue(str, "matchText");
            callback.invoke(str, clickBinding.action);
        }
        return Unit.INSTANCE;
    }
}
