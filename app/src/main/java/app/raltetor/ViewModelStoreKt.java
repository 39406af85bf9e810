package app.raltetor;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreKt {

    public static ViewModelStore viewModelStore(Fragment fragment, String expression) {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        // Throws if null, with the expression text as the message.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, expression);
        return viewModelStore;
    }

    /** viewModelStore under the name the relationship providers call it by. */
    public static ViewModelStore viewModelStoreOf(Fragment fragment, String expression) {
        return viewModelStore(fragment, expression);
    }

    // Folds a string's hash with an accumulated value and a multiplier
    public static int combineHash(String value, int accumulated, int multiplier) {
        // Int overflow wraps silently. A null value throws NullPointerException.
        return (value.hashCode() + accumulated) * multiplier;
    }

    /** combineHash under the names the feed and package models call it by. */
    public static int addStringHash(String value, int accumulated, int multiplier) {
        return combineHash(value, accumulated, multiplier);
    }

    public static int combine(String value, int accumulated, int multiplier) {
        return combineHash(value, accumulated, multiplier);
    }

    public static int hashString(String value, int accumulated, int multiplier) {
        return combineHash(value, accumulated, multiplier);
    }
}
