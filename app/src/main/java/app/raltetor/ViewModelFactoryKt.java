/*
 * Static helpers: one returns the hosting activity's default ViewModel factory, and join appends a
 * list and a closing character to a builder. The remaining methods only forward to these two.
 */
package app.raltetor;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryKt {

    public static ViewModelProvider.Factory viewModelFactory(Fragment fragment, String expression) {
        // requireActivity throws IllegalStateException when the fragment has no activity. The
        // expression text serves only as the message if the factory is null.
        ViewModelProvider.Factory viewModelFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(viewModelFactory, expression);
        return viewModelFactory;
    }

    /** viewModelFactory under the name the relationship providers call it by. */
    public static ViewModelProvider.Factory getViewModelFactory(Fragment fragment, String expression) {
        return viewModelFactory(fragment, expression);
    }

    public static String join(StringBuilder sb2, List list, char c) {
        // Appends the list's toString and then c, and returns the whole builder text: with sb
        // holding "ids=", a list [1, 2] and ')', the result is "ids=[1, 2])". The caller's builder
        // keeps the added text.
        sb2.append(list);
        sb2.append(c);
        return sb2.toString();
    }

    /** join under the names the match and package models call it by. */
    public static String appendValueAndClose(StringBuilder sb2, List list, char c) {
        return join(sb2, list, c);
    }

    /**
     * Another name for join.
     */
    public static String appendLast(StringBuilder sb2, List list, char c) {
        return join(sb2, list, c);
    }
}
