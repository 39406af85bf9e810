/*
 * A fragment screen that helps notifications keep arriving. It sets a toolbar navigation handler
 * and three tap handlers (guide link, battery button, auto-start button), each of which starts its
 * own coroutine. On every resume it shows the background-fix tip and row only on ROMs that
 * RomHelper recognises. It also refreshes the battery button, which is disabled with an
 * already-set label once the app is exempt from battery optimization and enabled otherwise. All
 * view lookups go through a ViewCache owned by this fragment.
 */
package app.notice4;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.jalvatra.android.R;

import app.ui.base.BaseWindowFragment;

import app.view2.ViewCache;
import app.view2.ViewLookup;

import chat.session.OnClickDispatcher;

import com.google.android.material.appbar.MaterialToolbar;

public final class NotificationConfigPage extends BaseWindowFragment implements ViewLookup {
   
   public static final int NO_FLAG = 0;

   /** NO_FLAG under the name the toolbar's click dispatcher reads. */
   public static final int ZERO = NO_FLAG;
   
   /**
    * Backs findView; every lookup for this fragment is delegated here.
    */
   public final ViewCache viewFinder = new ViewCache();
   
   public final int layoutId = 2131558574;
   
   @Override
   public final int getLayoutId() {
      return layoutId;
   }
   
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      
      MaterialToolbar toolbar = (MaterialToolbar) findView(this, R.id.toolbar);
      toolbar.setNavigationOnClickListener(new OnClickDispatcher(12, (Object) this));
      
      TextView guideLink = (TextView) findView(this, R.id.guide_link);
      // Each view is optional, and a layout without one simply gets no handler. The same view is
      // passed as both the view to disable and the coroutine's target.
      if (guideLink != null) {
         guideLink.setOnClickListener(
            new GuideLinkClickListener(guideLink, guideLink, this));
      }
      
      Button batteryBtn = (Button) findView(this, R.id.battery_opt_btn);
      if (batteryBtn != null) {
         batteryBtn.setOnClickListener(
            new BatteryOptimizationClickListener(batteryBtn, batteryBtn));
      }
      
      Button autoStartBtn = (Button) findView(this, R.id.auto_start_btn);
      if (autoStartBtn != null) {
         autoStartBtn.setOnClickListener(
            new AutoStartClickListener(autoStartBtn, autoStartBtn));
      }
   }
   
   @Override
   public final void onResume() {
      super.onResume();
      
      // Check if ROM needs special handling
      boolean needsSpecialHandling = RomHelper.isOnePlus()
         || RomHelper.isHuawei()
         || RomHelper.isXiaomi()
         || RomHelper.isOppo()
         || RomHelper.isVivo()
         || RomHelper.isSamsung()
         || RomHelper.isSmartisan()
         || RomHelper.isLetv();
      
      // Unlike the lookups in onViewCreated, these results are used without a null check, so the
      // layout must contain both views.
      TextView fixBgTip = (TextView) findView(this, R.id.fix_bg_tip);
      LinearLayout fixBgLine = (LinearLayout) findView(this, R.id.fix_bg_line);
      
      if (needsSpecialHandling) {
         fixBgTip.setVisibility(View.VISIBLE);
         fixBgLine.setVisibility(View.VISIBLE);
      } else {
         fixBgTip.setVisibility(View.GONE);
         fixBgLine.setVisibility(View.GONE);
      }
      
      Context context = getContext();
      // When the fragment is detached, the battery refresh is skipped, but visibility has already
      // been updated above.
      if (context == null) {
         return;
      }
      
      // Rechecked on each resume. After the user grants the exemption in the system dialog and
      // returns, the button becomes disabled and shows the already-set text.
      if (RomHelper.isIgnoringBatteryOptimizations(context)) {
         ((Button) findView(this, R.id.battery_opt_btn)).setEnabled(false);
         ((Button) findView(this, R.id.battery_opt_btn))
            .setText(getString(R.string.app_global_have_set));
      } else {
         ((Button) findView(this, R.id.battery_opt_btn)).setEnabled(true);
         ((Button) findView(this, R.id.battery_opt_btn))
            .setText(getString(R.string.app_global_set_now));
      }
   }
   
   @Override
   public final <T extends View> T findView(ViewLookup owner, int id) {
      return viewFinder.findView(owner, id);
   }
}
