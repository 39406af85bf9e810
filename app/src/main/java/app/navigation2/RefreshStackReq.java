/*
 * Value object that carries what a stack refresh needs: the previous and the replacement
 * StackEntry, the page fragment, and a one-argument callback typed on that page. It is handed to
 * Navigator.refreshStack, and equality and hashing cover all four fields.
 */
package app.navigation2;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.Fragment;

import app.fragmentstack.FragmentStack.ReplaceTopCallback;
import app.navigation.StackEntry;

import java.util.Objects;

import kotlin.Unit;

public final class RefreshStackReq<T extends Fragment> {
    public final StackEntry<T> oldStack;
    public final StackEntry<T> newStack;
    public final T page;
    public final Function1<T, Unit> onRefreshed;

    public RefreshStackReq(StackEntry oldStack, StackEntry newStack, Fragment page, ReplaceTopCallback onRefreshed) {
        this.oldStack = oldStack;
        this.newStack = newStack;
        // The cast to T is unchecked and erased, so no type check happens here, and a fragment of
        // the wrong type fails only where the page is later used as T.
        this.page = (T) page;
        // The cast to raw Function1 is checked at runtime, so a callback object that does not
        // implement Function1 throws ClassCastException in this constructor. The generic narrowing
        // after it is unchecked.
        this.onRefreshed = (Function1<T, Unit>) (Function1) onRefreshed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RefreshStackReq)) {
            return false;
        }
        RefreshStackReq that = (RefreshStackReq) other;
        if (!Objects.equals(oldStack, that.oldStack)) {
            return false;
        }
        if (!Objects.equals(newStack, that.newStack)) {
            return false;
        }
        if (!Objects.equals(page, that.page)) {
            return false;
        }
        if (!Objects.equals(onRefreshed, that.onRefreshed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = oldStack.hashCode();
        result = result * 31 + newStack.hashCode();
        result = result * 31 + page.hashCode();
        return result * 31 + onRefreshed.hashCode();
    }

    @Override
    public final String toString() {
        return "RefreshStackReq(oldStack=" + oldStack + ", newStack=" + newStack + ", page=" + page + ", onRefreshed=" + onRefreshed + ")";
    }
}
