/*
 * Stateless insetter configuration, shared as one INSTANCE, that adds a padding rule to the legacy
 * page root's insetter builder.
 */
package app.webpage;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;
import dev.chrisbanes.insetter.InsetterDsl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LegacyInsetsApplier extends Lambda implements Function1 {
    public static final LegacyInsetsApplier INSTANCE = new LegacyInsetsApplier();

    public final Object invoke(Object obj) {
        InsetterDsl insetsBuilder = (InsetterDsl) obj;
        Intrinsics.checkNotNullParameter(insetsBuilder, "$this$applyInsetter");
        // The rule is built on a type DSL seeded from the outer builder. Its builder is then
        // stored back into the outer DSL, which is where applyInsetter reads it from.
        InsetterApplyTypeDsl insetsApplier = new InsetterApplyTypeDsl(1, insetsBuilder.getBuilder$insetter());
        insetsApplier.padding(false);
        Unit unit = Unit.INSTANCE;
        insetsBuilder.setBuilder$insetter(insetsApplier.getBuilder$insetter());
        return Unit.INSTANCE;
    }

    public LegacyInsetsApplier() {
        super(1);
    }
}
