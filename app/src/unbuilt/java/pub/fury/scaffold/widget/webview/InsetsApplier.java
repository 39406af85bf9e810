package pub.fury.scaffold.widget.webview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import insets.InsetsBuilder;
import insets.InsetsTypeBuilder;

import kotlin.Unit;

/**
 * A singleton passed to applyInsetter by WebToolbar.
 */
public final class InsetsApplier extends Lambda implements Function1 {
    public static final InsetsApplier INSTANCE = new InsetsApplier();

    public InsetsApplier() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        InsetsBuilder insetsBuilder = (InsetsBuilder) obj;

        Intrinsics.checkNotNullParameter(insetsBuilder, "$this$applyInsetter");

        // Builds on the current builder. The write-back below is what keeps the padding setting;
        // without it the setting is lost.
        InsetsTypeBuilder typeBuilder = new InsetsTypeBuilder(1, insetsBuilder.builder);
        InsetsTypeBuilder.padding(typeBuilder, true);
        Unit unit = Unit.INSTANCE;
        insetsBuilder.builder = typeBuilder.builder;

        return Unit.INSTANCE;
    }
}
