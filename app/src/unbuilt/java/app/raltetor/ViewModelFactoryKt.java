package app.raltetor;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.v0_2;

import java.util.List;

import runtime.Intrinsics;

public final class ViewModelFactoryKt {

    public static v0_2.b_2 viewModelFactory(Fragment fragment, String expression) {
        v0_2.b_2 viewModelFactory = fragment.C0().r();
        // Throws if null, with the expression text as the message.
        Intrinsics.checkExpressionValueNotNull(viewModelFactory, expression);
        return viewModelFactory;
    }

    /**
     * Mutates sb2. The result also includes any text sb2 held before the call.
     */
    public static String join(StringBuilder sb2, List list, char c) {
        sb2.append(list);
        sb2.append(c);
        return sb2.toString();
    }

}
