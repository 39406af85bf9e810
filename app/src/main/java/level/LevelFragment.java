/*
 * Fragment that lists level rows for one level type. Its type and total are read lazily from the
 * arguments that Factory writes, with total fixed at 50, and are cached after the first read. Once
 * the view exists, it turns off refresh and load-more, pads the list and picks its texts by type.
 * It then hands a LevelInfo of total and type to its LevelController to build rows.
 */
package level;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

import cn.jalvatra.android.features.detail.level.LevelController;

import com.airbnb.epoxy.TypedEpoxyController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.list.EpoxyListFragment;

import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.LazyKt;
import com.blankj.utilcode.util.SizeUtils;
import com.airbnb.epoxy.EpoxyController;

public final class LevelFragment extends EpoxyListFragment implements ViewLookup {
   public final int layoutId = 2131558559;
   /**
    * Lazy, so the arguments are read on first use and the parsed LevelType is then cached.
    */
   public final Lazy typeProp$delegate;
   public final Lazy totalProp$delegate;
   public static final int ZERO;
   public final ViewCache viewFinder;

   public LevelFragment() {
      // reads the level type from the arguments
      final class TypeInitializer extends Lambda implements Function0 {
         @Override
         public final Object invoke() {
            // requireArguments throws if the fragment has no arguments; a missing type string
            // throws just below.
            String string = LevelFragment.this.requireArguments().getString("type");
            if (string == null) {
               throw new IllegalStateException("Required value was null.");
            }
            // Only the fixed label string gives Charm; any other text gives Wealth.
            return Intrinsics.areEqual(string, "\u9b45\u529b\u7b49\u7ea7") ? LevelType.Charm : LevelType.Wealth;
         }

         TypeInitializer() {
            super(0);
         }
      }
      this.typeProp$delegate = LazyKt.lazy(new TypeInitializer());
      // reads the level total from the arguments
      final class TotalInitializer extends Lambda implements Function0 {
         @Override
         public final Object invoke() {
            // Bundle.getInt returns 0 when the key is missing.
            return LevelFragment.this.requireArguments().getInt("total");
         }

         TotalInitializer() {
            super(0);
         }
      }
      this.totalProp$delegate = LazyKt.lazy(new TotalInitializer());
      this.viewFinder = new ViewCache();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      SmartRefreshLayout refreshLayout = this.refreshLayout;
      // The refresh layout may be absent, in which case all of these settings are skipped.
      if (refreshLayout != null) {
         refreshLayout.setEnableRefresh(false);
         refreshLayout.setEnableLoadMore(false);
         int padding = 16;
         // 16 dp on the left, right and bottom and none on top; dp2px turns it into pixels for the
         // screen density.
         refreshLayout.setPadding(SizeUtils.dp2px((float)padding), 0, SizeUtils.dp2px((float)padding), SizeUtils.dp2px((float)padding));
      }

      // Wealth and Charm each get their own pair of strings for the title and for the second text
      // view.
      if ((LevelType)this.typeProp$delegate.getValue() == LevelType.Wealth) {
         ((TextView)this.findView(this, com.mobile.auth.R.id.title)).setText(2131887096);
         ((TextView)this.findView(this, 2131362277)).setText(2131886396);
      } else {
         ((TextView)this.findView(this, com.mobile.auth.R.id.title)).setText(2131887095);
         ((TextView)this.findView(this, 2131362277)).setText(2131886395);
      }

      boolean debug = com.google.gson.internal.g_2.b;
      // When this static flag is set, the type and total are logged under the LEVEL tag.
      if (debug) {
         String message = "type: " + ((LevelType)this.typeProp$delegate.getValue()).name() + " total: " + ((Number)this.totalProp$delegate.getValue()).intValue();
         if (message != null) {
            Log.d("LEVEL", message.toString());
         }
      }

      TypedEpoxyController controller = (LevelController)this.getController();
      LevelType type = (LevelType)this.typeProp$delegate.getValue();
      int total = ((Number)this.totalProp$delegate.getValue()).intValue();
      // setData hands the typed controller the new LevelInfo to build the list from.
      controller.setData(new LevelInfo(total, type));
   }

   @Override
   public final EpoxyController createController(Context context) {
      return new LevelController();
   }

   @Override
   public final int getLayoutId() {
      return this.layoutId;
   }

   @Override
   public final <T extends View> T findView(ViewLookup owner, int viewId) {
      Intrinsics.checkNotNullParameter(owner, "owner");
      return this.viewFinder.findView(owner, viewId);
   }

   static {
      ZERO = 0;
      new LevelFragment.Factory();
   }

   public static final class Factory {
      public static LevelFragment newInstance(LevelType type) {
         LevelFragment fragment = new LevelFragment();
         // A new fragment normally has no arguments yet, so a fresh Bundle is made; an existing
         // one would be kept and extended.
         Bundle arguments = fragment.getArguments();
         if (arguments == null) {
            arguments = new Bundle();
         }

         arguments.putInt("total", 50);
         // The type is stored by its value string, which TypeInitializer later compares with the
         // fixed label.
         arguments.putString("type", type.value);
         fragment.setArguments(arguments);
         return fragment;
      }
   }
}
