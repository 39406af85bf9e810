package app.voicecall;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.q0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.t0;
import androidx.recyclerview.widget.RecyclerView;

import app.assistant.LiveDataCallbackObserver;
import app.launcher.PlaygroundUtils;
import app.list.EpoxyListFragment;
import app.local.LikeData;
import app.permission.AppUiUtils;
import app.profit.ValueObserver;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import bd.z;

import cn.jalvatra.android.theme.kingkong.local.voicecall.UsersVoiceCallController;

import com.airbnb.epoxy.p_2;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Collection;

import pub.fury.meta.Failure;

/**
 * User list for voice calls, backed by FetchUsersCall. Every refresh and load more reads the
 * coordinates stored in PlaygroundUtils at call time, not a copy kept here.
 */
public final class UsersVoiceCallFragment extends EpoxyListFragment implements ViewLookup {
   public static final int defaultIndex = 0;
   public final t0 viewModel;
   public final int layoutId20 = 2131558983;
   public final ViewCache viewFinder = new ViewCache();

   /**
    * All providers share one lazy owner, so the view model is scoped to this fragment's own store
    * and created on first getViewModel.
    */
   public UsersVoiceCallFragment() {
      pc.c_2 ownerLazy = kd.j_2.b(new ViewModelStoreOwnerProvider(new FragmentProvider(this)));
      this.viewModel = a3.c_2.b(this, z.a(FetchUsersCall.class), new ViewModelStoreProvider(ownerLazy), new DefaultCreationExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
   }

   public final FetchUsersCall getViewModel() {
      return (FetchUsersCall)this.viewModel.getValue();
   }

   @Override
   public final void hideEmptyView() {
      // The empty view may not be found, so both show and hide skip the change instead of failing.
      LinearLayout emptyView = (LinearLayout)this.findView(this, 2131362357);
      if (emptyView != null) {
         emptyView.setVisibility(8);
      }

   }

   @Override
   public final void onRefreshLayoutConfigured(gb.e_2 refreshLayout) {
      bd.k_2.f(refreshLayout, "refreshLayout");
      // Coordinates are read now, so a location update between pages changes the next request.
      String lat = PlaygroundUtils.latitude;
      String lng = PlaygroundUtils.longitude;
      this.getViewModel().loadMore(lat, lng);
   }

   @Override
   public final void onSmartRefreshLayoutReady(SmartRefreshLayout smartRefreshLayout) {
      // Pull-to-refresh reloads with whatever coordinates are current at that moment.
      String lat = PlaygroundUtils.latitude;
      String lng = PlaygroundUtils.longitude;
      this.getViewModel().refresh(lat, lng);
   }

   @Override
   public final void showEmptyView() {
      LinearLayout emptyView = (LinearLayout)this.findView(this, 2131362357);
      if (emptyView != null) {
         emptyView.setVisibility(0);
      }

   }

   @Override
   public final p_2 createController(Context context) {
      UsersVoiceCallController controller = new UsersVoiceCallController(context);
      controller.setOnItemClick(new UserItemClickRef(this));
      controller.setOnItemActionClick(new ItemActionClickRef(this));
      return controller;
   }

   @Override
   public final void n0(Bundle bundle) {
      super.n0(bundle);
      String lat = PlaygroundUtils.latitude;
      String lng = PlaygroundUtils.longitude;
      // Same refresh as pull-to-refresh, requested without any gesture.
      this.getViewModel().refresh(lat, lng);
   }

   @Override
   public final void q0() {
      // Callbacks are cleared before the superclass runs, because the click references hold this
      // fragment and the controller would otherwise keep it reachable.
      UsersVoiceCallController controller = (UsersVoiceCallController)this.getController();
      controller.setOnItemClick(null);
      controller.setOnItemActionClick(null);
      super.q0();
   }

   @Override
   public final void y0(View view, Bundle bundle) {
      bd.k_2.f(view, "view");
      super.y0(view, bundle);
      LiveData listState = this.getViewModel().listState;
      q0_2 lifecycleOwner = this.c0();
      final class ListStateObserver extends bd.l_2 implements ad.l_2 {
         ListStateObserver() {
            super(1);
         }

         @Override
         public final Object m(Object o) {
            LikeData data = (LikeData)o;
            Collection users = data.recommendUsers;
            UsersVoiceCallFragment fragment = UsersVoiceCallFragment.this;
            ((UsersVoiceCallController)fragment.getController()).setData(users);
            // A null list and an empty list both count as empty.
            boolean empty = true;
            if (users != null) {
               if (!users.isEmpty()) {
                  empty = false;
               }
            }

            // The refresh layout is reconfigured on every list emission, before the empty view is
            // toggled.
            fragment.withRefreshLayout(SmartRefreshConfigurator.INSTANCE);
            if (empty) {
               fragment.showEmptyView();
            } else {
               fragment.hideEmptyView();
            }

            return pc.m_2.a;
         }
      }

      listState.e(lifecycleOwner, new ValueObserver(18, new ListStateObserver()));
      LiveData errorState = this.getViewModel().errorState;
      q0_2 errorLifecycleOwner = this.c0();
      final class ErrorObserver extends bd.l_2 implements ad.l_2 {
         ErrorObserver() {
            super(1);
         }

         @Override
         public final Object m(Object o) {
            // A null failure is ignored. On a real failure the layout is reconfigured and the
            // empty view hidden, so an error never leaves the empty state showing.
            if ((Failure)o != null) {
               int defaultIndex = UsersVoiceCallFragment.defaultIndex;
               SmartRefreshConfigurator configurator = SmartRefreshConfigurator.INSTANCE;
               UsersVoiceCallFragment fragment = UsersVoiceCallFragment.this;
               fragment.withRefreshLayout(configurator);
               fragment.hideEmptyView();
            }

            return pc.m_2.a;
         }
      }

      errorState.e(errorLifecycleOwner, new LiveDataCallbackObserver(5, new ErrorObserver()));
      SmartRefreshLayout layout = this.refreshLayout;
      if (layout != null) {
         layout.F(true);
      }

   }

   // Only the empty view is ever looked up here, so its id is used directly
   @Override
   public final <T extends View> T findView(ViewLookup owner, int id) {
      bd.k_2.f(owner, "owner");
      return this.viewFinder.findView(owner, 2131362357);
   }

   @Override
   public final int getLayoutId() {
      return this.layoutId20;
   }

   @Override
   public final RecyclerView.l_2 createItemDecoration() {
      return null;
   }

   @Override
   public final gb.b_2 createRefreshFooter() {
      return new ClassicsFooter(this.V());
   }

   @Override
   public final gb.c_2 createRefreshHeader() {
      return AppUiUtils.createClassicsHeader(this.V());
   }
}
