/*
 * Helpers for fragment navigation. They store and read a page's route list in its arguments Bundle
 * under the "__routes" key, push a DialogFragment as a back-stacked modal with optional custom
 * animations, and turn a Map into a Bundle.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;

public final class FragmentUtils {

    /**
     * Adds the transaction to the back stack under name str only when z is true. If the
     * transaction forbids back-stacking, it throws IllegalStateException instead of skipping.
     */
    public static final void setAddToBackStack(FragmentTransaction transaction, boolean z, String str) {
        if (z) {
            if (!transaction.isAddToBackStackAllowed())
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");

            transaction.addToBackStack(str);
        }
    }

    public static final void setRoutes(Fragment fragment, List<String> list) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Bundle bundle = new Bundle();

        String key = "__routes";
        // A null list is stored as an empty list, and a non-null one is copied, so later changes
        // to the caller's list do not reach the bundle.
        ArrayList stringArrayList = list != null ? new ArrayList(list) : new ArrayList<>();
        bundle.putStringArrayList(key, stringArrayList);
        UtilsKt.appendArguments(fragment, bundle);
    }

    public static final void showModal(FragmentTransaction transaction, DialogFragment modal, String str, Transition transition) {
        Intrinsics.checkNotNullParameter(modal, "modal");
        // The modal is always back-stacked under the name str, so it can be popped by that name.
        setAddToBackStack(transaction, true, str);
        if (transition != null) {
            // setCustomAnimations takes enter, exit, popEnter and popExit. The transition's enter
            // pair supplies the first two and its exit pair the pop animations.
            transaction.setCustomAnimations(((Number) transition.enter.getFirst()).intValue(), ((Number) transition.enter.getSecond()).intValue(),
                    ((Number) transition.exit.getFirst()).intValue(), ((Number) transition.exit.getSecond()).intValue());
        } else {
            transaction.setTransition(4099);
        }
        // DialogFragment.show(transaction, tag): adds the modal and commits.
        modal.show(transaction, str);
    }

    public static final List<String> getRoutes(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        ArrayList stringArrayList = null;
        if (fragment.getArguments() != null) {
            Bundle bundle2 = fragment.getArguments();
            if (bundle2 != null) {
                stringArrayList = bundle2.getStringArrayList("__routes");
            }

        }
        // Missing arguments and a missing "__routes" key both yield an empty list, never null.
        return stringArrayList == null ? EmptyList.INSTANCE : stringArrayList;
    }

    public static final Bundle toBundle(Map<String, ? extends Object> map) {
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : map.entrySet()) {
            arrayList.add(new Pair(entry.getKey(), entry.getValue()));
        }
        // Each entry becomes a key/value Pair in the map's iteration order before bundleOf builds
        // the Bundle. bundleOf throws for value types a Bundle cannot hold.
        Pair[] pairs = (Pair[]) arrayList.toArray(new Pair[0]);
        return BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
    }

}
