package app.match2;

import bd.k_2;
import bd.l_2;

import java.util.List;

import pc.m_2;

import qc.q_2;

public final class AdapterListUpdater extends l_2 implements ad.l_2 {

    public final HumanMatchPage page;

    public AdapterListUpdater(HumanMatchPage page) {
        super(1);
        this.page = page;
    }

    @Override
    public final Object m(Object obj) {
        List list = (List) obj;
        HumanMatchPage humanMatchPage = this.page;
        MatchPagerAdapter matchPagerAdapter = humanMatchPage.adapter;
        if (matchPagerAdapter != null) {
            // A null list becomes the empty list so the count stays valid; then g() is called and
            // the shown user refreshed. If no adapter is set, this throws.
            matchPagerAdapter.items = list == null ? q_2.a : list;
            matchPagerAdapter.g();
            HumanMatchPage.showCurrentUser(humanMatchPage);
            return m_2.a;
        }
        k_2.m("adapter");
        throw null;
    }
}
