package app.ui.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import insetter.InsetTypeScope;
import insetter.InsetterScope;

import kotlin.jvm.internal.Lambda;

public final class InsetsApplier extends Lambda implements Function1 {
    /**
     * It holds no state, so one shared instance serves every root view.
     */
    public static final InsetsApplier INSTANCE = new InsetsApplier();

    public InsetsApplier() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        InsetterScope d = (InsetterScope) o;
        // Padding is added on the scope's existing builder. The result is written back so the
        // scope keeps the change.
        InsetTypeScope typeScope = new InsetTypeScope(1, d.builder);
        InsetTypeScope.padding(typeScope, false);
        d.builder = typeScope.builder;
        return Unit.INSTANCE;
    }
}
