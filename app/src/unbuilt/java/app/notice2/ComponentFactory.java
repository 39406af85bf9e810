package app.notice2;

import app.media.ToolbarFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Ignores the string beyond its non-null check and returns a new ToolbarFragment on every call.
 */
public final class ComponentFactory extends Lambda<Object> implements Function1<String, Object> {
    public static final ComponentFactory instance = new ComponentFactory();

    @Override
    public final Object invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "$this$$receiver");
        return new ToolbarFragment();
    }

    public ComponentFactory() {
        super(1);
    }
}
