/*
 * Fragment screen that shows party members in two tabs. On view creation it wires the toolbar
 * navigation, builds a pager adapter for the party id read from its arguments, and passes the
 * adapter's titles to the sliding tab layout. Tab order and each page's member-list parameters
 * depend on the logged-in user's gender as reported by LoginManager.
 */
package app.party2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPagerFixed;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseWindowFragment;
import app.userdetail.MultiActionClickListener;
import kotlin.Lazy;
import app.config.ConfigManager;
import kotlin.jvm.functions.Function0;
import app.login.LoginManager;
import pager.ResourceTabPagerAdapter;
import kotlin.LazyKt;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.collections.CollectionsKt;

/**
 * 组队成员列表页的控制器。
 *
 * <p>负责管理组队成员的分页展示，包括工具栏、标签页和 ViewPager 的联动。</p>
 */
public final class PartyMemberListController2 extends BaseWindowFragment implements ViewLookup {

    /**
     * 性别分页适配器。
     *
     * <p>根据当前用户性别动态决定分页顺序，并创建对应的成员列表 Fragment。</p>
     */
    public final class PartyMemberPagerAdapter extends ResourceTabPagerAdapter {
        /**
         * Two title resource ids whose order flips with LoginManager.isMale; getCount follows this
         * length.
         */
        public final Integer[] titleResIds;
        public final long partyId;

        /**
         * partyId is stored here so that getItem can pass it to both pages.
         */
        public PartyMemberPagerAdapter(Context context, FragmentManager fm, long partyId) {
            super(context, fm);
            this.partyId = partyId;
            // Male users get the first id first, and everyone else gets the pair reversed.
            if (LoginManager.isMale()) {
                titleResIds = new Integer[]{2131886207, 2131886507};
            } else {
                titleResIds = new Integer[]{2131886507, 2131886207};
            }
        }

        @Override
        public final Integer[] getTitleResIds() {
            return titleResIds;
        }

        /** One page per title. */
        @Override
        public int getCount() {
            return titleResIds.length;
        }

        @Override
        public final Fragment getItem(int position) {
            // Page 0 maps the user's gender code, so 1 becomes 2 and any other value becomes 1;
            // its flag is true only when ConfigManager.isExtraFlagZero is false. Page 1 passes
            // getGender unchanged with the flag set to false.
            int gender = LoginManager.getGender() == 1 ? 2 : 1;
            long partyId = this.partyId;
            return position == 0
                    ? PartyMemberListFragment.FragmentFactory.newInstance(gender, !ConfigManager.isExtraFlagZero(), partyId)
                    : PartyMemberListFragment.FragmentFactory.newInstance(LoginManager.getGender(), false, partyId);
        }
    }

    public static final int defaultValue = 0;
    /**
     * The party id is read once, on first use, from the "partyId" argument; requireArguments
     * throws if the fragment has no arguments, and a missing key yields 0.
     */
    public final Lazy partyIdLazy = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            Bundle arguments = PartyMemberListController2.this.requireArguments();
            return Long.valueOf(arguments.getLong("partyId"));
        }
    });

    /**
     * 分页适配器实例。
     */
    public PartyMemberPagerAdapter viewPagerAdapter;
    /**
     * 布局资源 id。
     */
    public final int layoutId = 2131558566;
    /**
     * 视图查找缓存。
     */
    public final ViewCache findViewDelegate = new ViewCache();

    public PartyMemberListController2() {
        super();
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void onDestroyView() {
        // Drops the adapter along with the view so the destroyed view's pager is not kept;
        // onViewCreated builds a new one.
        viewPagerAdapter = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MaterialToolbar) findView(this, 2131363357)).setNavigationOnClickListener(new MultiActionClickListener(18, this));
        // The adapter uses the child fragment manager, so the page fragments belong to this
        // fragment rather than the activity.
        Context context = requireContext();
        FragmentManager fragmentManager = getChildFragmentManager();
        // First access here triggers the lazy argument read.
        long longValue = ((Number) partyIdLazy.getValue()).longValue();
        viewPagerAdapter = new PartyMemberPagerAdapter(context, fragmentManager, longValue);
        ((ViewPagerFixed) findView(this, 2131362706)).setAdapter(viewPagerAdapter);
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findView(this, 2131362707);
        ViewPagerFixed viewPagerFixed = (ViewPagerFixed) findView(this, 2131362706);
        PartyMemberPagerAdapter partyMemberPagerAdapter = viewPagerAdapter;
        Integer[] titleResIds;
        List titleStrings;
        // The adapter was assigned just above, so the non-null branch is the one taken; the empty
        // list only covers the null case.
        if (partyMemberPagerAdapter != null && (titleResIds = partyMemberPagerAdapter.titleResIds) != null) {
            ArrayList titleList = new ArrayList<>(titleResIds.length);
            titleStrings = titleList;
            // Resolves each id to a string in adapter order, so tab i names page i.
            for (Integer titleResId : titleResIds) {
                titleList.add(getString(titleResId.intValue()));
            }
        } else {
            titleStrings = CollectionsKt.emptyList();
        }
        // Titles are passed in page order, one per page, matching getCount.
        slidingTabLayout.setViewPager(viewPagerFixed, (String[]) titleStrings.toArray(new String[0]));
    }

    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int id) {
        // Delegates lookups to the ViewCache, passing this fragment as the lookup source.
        return findViewDelegate.findView(viewLookup, id);
    }
}
