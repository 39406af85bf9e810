package app.raltetor;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x0_2;

import runtime.Intrinsics;

public final class ViewModelStoreKt {

    public static x0_2 viewModelStore(Fragment fragment, String expression) {
        x0_2 viewModelStore = fragment.C0().w();
        // Throws if null, with the expression text as the message.
        Intrinsics.checkExpressionValueNotNull(viewModelStore, expression);
        return viewModelStore;
    }

    // Folds a string's hash with an accumulated value and a multiplier
    public static int combineHash(String value, int accumulated, int multiplier) {
        // Int overflow wraps silently. A null value throws NullPointerException.
        return (value.hashCode() + accumulated) * multiplier;
    }

}
