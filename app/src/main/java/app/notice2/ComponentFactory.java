/*
 * A singleton Kotlin function object that maps a string to a new ToolbarFragment. The string is
 * only null-checked and otherwise ignored, so every call returns a fresh fragment.
 */
package app.notice2;

import app.media.ToolbarFragment;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComponentFactory extends Lambda<Fragment> implements Function1<String, Fragment> {
    public static final ComponentFactory instance = new ComponentFactory();

    @Override
    public final Fragment invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "$this$$receiver");
        return new ToolbarFragment();
    }

    public ComponentFactory() {
        super(1);
    }
}
