/*
 * Fragment that shows a paged list of users with pull-to-refresh and load-more. Its view model is
 * created lazily in the fragment's own store. It is loaded first in onCreate and later from the
 * refresh-layout hooks, each time with the shared coordinates from PlaygroundUtils. Results reach
 * the Epoxy controller through the list-state observer, which also ends the refresh indicators and
 * shows or hides the empty view; the error observer only ends the indicators and hides the empty
 * view.
 */
package app.voicecall;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import kotlin.Lazy;
import androidx.recyclerview.widget.RecyclerView;

import app.assistant.LiveDataCallbackObserver;
import app.launcher.PlaygroundUtils;
import app.list.EpoxyListFragment;
import app.local.LikeData;
import app.permission.AppUiUtils;
import app.profit.ValueObserver;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import kotlin.LazyKt;

import cn.jalvatra.android.theme.kingkong.local.voicecall.UsersVoiceCallController;

import kotlin.jvm.internal.Reflection;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Collection;

import pub.fury.meta.Failure;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyController;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public final class UsersVoiceCallFragment extends EpoxyListFragment implements ViewLookup {
   public static final int defaultIndex = 0;
   /**
    * Resolved on the first getViewModel call. The store belongs to this fragment, so the view
    * model outlives the fragment's view.
    */
   public final ViewModelLazy viewModel;
   public final int layoutId20 = 2131558983;
   public final ViewCache viewFinder = new ViewCache();

   public UsersVoiceCallFragment() {
      // The owner lazy resolves to this fragment, and both the store provider and the factory
      // provider read it.
      Lazy ownerLazy = LazyKt.lazy(new ViewModelStoreOwnerProvider(new FragmentProvider(this)));
      this.viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FetchUsersCall.class), new ViewModelStoreProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
   }

   public final FetchUsersCall getViewModel() {
      return (FetchUsersCall)this.viewModel.getValue();
   }

   @Override
   public final void hideEmptyView() {
      // Nothing happens when the lookup returns null.
      LinearLayout emptyView = (LinearLayout)this.findView(this, 2131362357);
      if (emptyView != null) {
         emptyView.setVisibility(8);
      }

   }

   @Override
   public final void onRefreshLayoutConfigured(RefreshLayout refreshLayout) {
      Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
      String lat = PlaygroundUtils.latitude;
      String lng = PlaygroundUtils.longitude;
      // This hook requests more rows through loadMore, while onSmartRefreshLayoutReady and
      // onCreate call refresh.
      this.getViewModel().loadMore(lat, lng);
   }

   @Override
   public final void onSmartRefreshLayoutReady(SmartRefreshLayout smartRefreshLayout) {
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
   public final EpoxyController createController(Context context) {
      // These are method references bound to this fragment, so the controller holds a reference to
      // it until onDestroyView clears them.
      UsersVoiceCallController controller = new UsersVoiceCallController(context);
      controller.setOnItemClick(new UserItemClickRef(this));
      controller.setOnItemActionClick(new ItemActionClickRef(this));
      return controller;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      String lat = PlaygroundUtils.latitude;
      String lng = PlaygroundUtils.longitude;
      // Starts the first load before any view exists. LiveData keeps the latest value and hands it
      // to the view observers when they attach in onViewCreated.
      this.getViewModel().refresh(lat, lng);
   }

   @Override
   public final void onDestroyView() {
      UsersVoiceCallController controller = (UsersVoiceCallController)this.getController();
      // The callbacks are cleared before super so the controller drops its references to this
      // fragment while the view is torn down. The controller's data is left as it is.
      controller.setOnItemClick(null);
      controller.setOnItemActionClick(null);
      super.onDestroyView();
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      LiveData listState = this.getViewModel().listState;
      // The observers use the view lifecycle, so they are removed when the view is destroyed and
      // added again on the next onViewCreated rather than duplicated.
      LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
      final class ListStateObserver extends Lambda implements Function1 {
         ListStateObserver() {
            super(1);
         }

         @Override
         public final Object invoke(Object o) {
            LikeData data = (LikeData)o;
            Collection users = data.recommendUsers;
            UsersVoiceCallFragment fragment = UsersVoiceCallFragment.this;
            ((UsersVoiceCallController)fragment.getController()).setData((java.util.List) users);
            // A null or empty list counts as empty. For example, zero users shows the empty view
            // and three users hides it.
            boolean empty = true;
            if (users != null) {
               if (!users.isEmpty()) {
                  empty = false;
               }
            }

            // Both indicators are stopped before the empty view is switched, whichever action
            // produced this data.
            fragment.withRefreshLayout(SmartRefreshConfigurator.INSTANCE);
            if (empty) {
               fragment.showEmptyView();
            } else {
               fragment.hideEmptyView();
            }

            return Unit.INSTANCE;
         }
      }

      listState.observe(lifecycleOwner, new ValueObserver(18, new ListStateObserver()));
      LiveData errorState = this.getViewModel().errorState;
      LifecycleOwner errorLifecycleOwner = this.getViewLifecycleOwner();
      final class ErrorObserver extends Lambda implements Function1 {
         ErrorObserver() {
            super(1);
         }

         @Override
         public final Object invoke(Object o) {
            // A null failure leaves the screen unchanged.
            if ((Failure)o != null) {
               int defaultIndex = UsersVoiceCallFragment.defaultIndex;
               SmartRefreshConfigurator configurator = SmartRefreshConfigurator.INSTANCE;
               UsersVoiceCallFragment fragment = UsersVoiceCallFragment.this;
               fragment.withRefreshLayout(configurator);
               // After an error the controller keeps its current rows, and the empty view is
               // hidden rather than shown.
               fragment.hideEmptyView();
            }

            return Unit.INSTANCE;
         }
      }

      errorState.observe(errorLifecycleOwner, new LiveDataCallbackObserver(5, new ErrorObserver()));
      SmartRefreshLayout layout = this.refreshLayout;
      if (layout != null) {
         // Skipped when the base class has no refresh layout.
         layout.setEnableLoadMore(true);
      }

   }

   // Only the empty view is ever looked up here, so its id is used directly
   @Override
   public final <T extends View> T findView(ViewLookup owner, int id) {
      Intrinsics.checkNotNullParameter(owner, "owner");
      // Whatever id is passed in, the same view is returned.
      return this.viewFinder.findView(owner, 2131362357);
   }

   @Override
   public final int getLayoutId() {
      return this.layoutId20;
   }

   @Override
   public final RecyclerView.ItemDecoration createItemDecoration() {
      // A null decoration means the list gets no item decoration.
      return null;
   }

   @Override
   public final RefreshFooter createRefreshFooter() {
      return new ClassicsFooter(this.getContext());
   }

   @Override
   public final RefreshHeader createRefreshHeader() {
      return AppUiUtils.createClassicsHeader(this.getContext());
   }
}
