/*
 * Callback that receives a list of users and stores it in the page's pager adapter, using an empty
 * list when it is null. It then refreshes the pager and asks the page to show the current user.
 */
package app.match2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterListUpdater extends Lambda implements Function1 {

    public final HumanMatchPage page;

    public AdapterListUpdater(HumanMatchPage page) {
        super(1);
        this.page = page;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        HumanMatchPage humanMatchPage = this.page;
        MatchPagerAdapter matchPagerAdapter = humanMatchPage.adapter;
        if (matchPagerAdapter != null) {
            matchPagerAdapter.items = list == null ? CollectionsKt.emptyList() : list;
            matchPagerAdapter.notifyDataSetChanged();
            humanMatchPage.showCurrentUser();
            return Unit.INSTANCE;
        }
        // Reached only while the page's adapter is still unset. The Kotlin helper throws here, so
        // the following throw null only satisfies the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
