/*
 * Insetter configuration that InflatingFragment passes to applyInsetter.
 */
package app.ui.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;
import dev.chrisbanes.insetter.InsetterDsl;

import kotlin.jvm.internal.Lambda;

public final class InsetsApplier extends Lambda implements Function1 {
    public static final InsetsApplier INSTANCE = new InsetsApplier();

    public InsetsApplier() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        InsetterDsl d = (InsetterDsl) o;
        // Selects inset type value 1 on the current builder and requests padding for it; the
        // result is written back so applyInsetter uses it.
        InsetterApplyTypeDsl typeScope = new InsetterApplyTypeDsl(1, d.getBuilder$insetter());
        typeScope.padding(false);
        d.setBuilder$insetter(typeScope.getBuilder$insetter());
        return Unit.INSTANCE;
    }
}
