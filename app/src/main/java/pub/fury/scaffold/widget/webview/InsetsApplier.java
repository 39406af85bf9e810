/*
 * Singleton insetter configuration that gives the toolbar padding for window inset type 1. It
 * wraps the builder's current state, enables padding, then writes the updated state back. Without
 * that final step the padding setting would be lost.
 */
package pub.fury.scaffold.widget.webview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;
import dev.chrisbanes.insetter.InsetterDsl;

import kotlin.Unit;

public final class InsetsApplier extends Lambda implements Function1 {
    public static final InsetsApplier INSTANCE = new InsetsApplier();

    public InsetsApplier() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        InsetterDsl insetsBuilder = (InsetterDsl) obj;

        Intrinsics.checkNotNullParameter(insetsBuilder, "$this$applyInsetter");

        InsetterApplyTypeDsl typeBuilder = new InsetterApplyTypeDsl(1, insetsBuilder.getBuilder$insetter());
        typeBuilder.padding(true);
        Unit unit = Unit.INSTANCE;
        insetsBuilder.setBuilder$insetter(typeBuilder.getBuilder$insetter());

        return Unit.INSTANCE;
    }
}
