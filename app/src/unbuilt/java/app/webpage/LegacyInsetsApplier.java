package app.webpage;

import app.insets.InsetsApplier;
import app.insets.InsetsBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Same insets step as WebFragment.RootInsetsApplier: it builds an InsetsApplier from the builder's
 * insets, applies it, and writes the result back.
 */
public final class LegacyInsetsApplier extends Lambda implements Function1 {
    public static final LegacyInsetsApplier INSTANCE = new LegacyInsetsApplier();

    public final Object invoke(Object obj) {
        InsetsBuilder insetsBuilder = (InsetsBuilder) obj;
        Intrinsics.checkNotNullParameter(insetsBuilder, "$this$applyInsetter");
        InsetsApplier insetsApplier = new InsetsApplier(1, insetsBuilder.insets);
        InsetsApplier.apply(insetsApplier, false);
        Unit unit = Unit.INSTANCE;
        insetsBuilder.insets = insetsApplier.result;
        return Unit.INSTANCE;
    }

    public LegacyInsetsApplier() {
        super(1);
    }
}
