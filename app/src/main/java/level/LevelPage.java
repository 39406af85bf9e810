/*
 * Two-tab level screen: a pager of Wealth and Charm level lists with tabs, opening on the tab
 * named by the type argument. It also has a back button that pops to the levelRank entry. The
 * pager adapter is made in onCreate, dropped with the view, and remade in onViewCreated when
 * needed.
 */
package level;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerFixed;

import app.ui.base.BaseWindowFragment;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;

import pager.ResourcePagerAdapter;

import app.view2.ViewCache;
import app.view2.ViewLookup;

public final class LevelPage extends BaseWindowFragment implements ViewLookup {
   public final int layoutId = 2131558556;
   public ResourcePagerAdapter pagerAdapter;
   public static final int ZERO = 0;
   public final ViewCache viewFinder;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Context context = this.requireContext();
      FragmentManager manager = this.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
      // The adapter gets two resource ids and the child fragment manager, so its pages belong to
      // this fragment.
      this.pagerAdapter = new ResourcePagerAdapter(context, new Integer[]{2131886575, 2131886573}, manager);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // onDestroyView nulls the adapter, and onCreate does not rerun when only the view is
      // recreated, so the adapter is rebuilt here.
      if (this.pagerAdapter == null) {
         this.pagerAdapter = new ResourcePagerAdapter(this.requireContext(), new Integer[]{2131886575, 2131886573}, this.getChildFragmentManager());
      }
      ((ViewPagerFixed)this.findView(this, 2131362630)).setAdapter(this.pagerAdapter);
      ViewPager pager = (ViewPager)((ViewPagerFixed)this.findView(this, 2131362630));
      LevelType type = LevelType.Wealth;
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         String typeName = arguments.getString("type");
         // Only the fixed label gives Charm; a missing bundle, a missing key or any other text
         // keeps Wealth.
         if (typeName != null && typeName.equals("魅力等级")) {
            type = LevelType.Charm;
         }
      }

      // Wealth opens tab 0 and Charm opens tab 1, the same order LevelFactory uses.
      int item = type == LevelType.Wealth ? 0 : 1;
      pager.setCurrentItem(item);
      ((TabLayout)this.findView(this, 2131362632)).setupWithViewPager((ViewPager)((ViewPagerFixed)this.findView(this, 2131362630)));
      ImageView backView = (ImageView)this.findView(this, 2131362027);
      if (backView != null) {
         // The same view is both the one locked against repeat clicks and the one passed to the
         // coroutine.
         backView.setOnClickListener(new ClickListener(backView, backView, this));
      }

   }

   @Override
   public final void onDestroyView() {
      // Drops the adapter together with the view so that it is not held past the view's life.
      this.pagerAdapter = null;
      super.onDestroyView();
   }

   @Override
   public final <T extends View> T findView(ViewLookup owner, int viewId) {
      Intrinsics.checkNotNullParameter(owner, "owner");
      return this.viewFinder.findView(owner, viewId);
   }

   @Override
   public final int getLayoutId() {
      return this.layoutId;
   }

   public LevelPage() {
      super();
      this.viewFinder = new ViewCache();
   }

   /** The navigation host this page is shown in (its router), under the name the rank button reads it by. */
   public final app.navigation.NavigationHost getNavigator() {
      return getRouter();
   }
}
