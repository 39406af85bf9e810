/*
 * Bottom sheet that shows the device's images in a four-column grid and reports a choice through
 * publishResult: a tapped image publishes its URI, and the close view publishes null.
 * onViewCreated wires up the grid and observes GalleryViewModel.images to rebuild the cell models,
 * toggle the empty view and adjust the sheet. It then requests permissions with two callbacks: one
 * pops the sheet after a delay, and one starts a load when nothing is loaded yet. The view model
 * is built lazily from a chain of provider lambdas, and views are looked up through a ViewCache.
 */
package app.localimage;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.GridSpacingItemDecoration;
import app.permission.AppUiUtils;
import app.profit.ValueObserver;
import app.ui.base.BaseRouterBottomSheet;
import app.ui2.PermissionMapper;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import kotlin.Lazy;

import cn.jalvatra.android.widget.imgs.LocalImage;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.SizeUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class GallerySelectorFragment extends BaseRouterBottomSheet implements ViewLookup {
    public static final int ZERO = 0;
    public final int layoutId = 2131558994;
    /**
     * Created on the first getValue call, from a store, extras and factory that all derive from
     * the same lazy owner.
     */
    public final ViewModelLazy viewModel;
    /**
     * Backs findView, so every view lookup in this fragment goes through this cache.
     */
    public final ViewCache viewFinder = new ViewCache();

    public GallerySelectorFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Wrapping the owner in LazyKt.lazy lets the three providers share one resolved owner
        // instead of each one invoking FragmentProvider.
        Lazy owner = LazyKt.lazy(new ViewModelStoreOwnerProvider(fragmentProvider));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(owner), new ViewModelFactoryProvider(this, owner));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ImageView closeView = (ImageView) this.<ImageView>findView(this, 2131362175);
        // The close view is optional: when the lookup returns null, the sheet has no close
        // handler.
        if (closeView != null) {
            closeView.setOnClickListener(new SelectionClickListener(closeView, closeView, this));
        }

        view.getContext();
        // Four spans with orientation 1 (vertical) lay the images out in rows of four.
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 4);
        layoutManager.setOrientation(1);
        RecyclerView epoxyView = (EpoxyRecyclerView) this.<RecyclerView>findView(this, 2131362365);
        int space = SizeUtils.dp2px(2);
        // The decoration gets a 2 dp gap and the same span count, 4, as the layout manager.
        epoxyView.addItemDecoration(new GridSpacingItemDecoration(space, 4, false));
        RecyclerView recyclerView = (EpoxyRecyclerView) this.<RecyclerView>findView(this, 2131362365);
        recyclerView.setLayoutManager(layoutManager);
        // Runs on each emission of images while the view lifecycle is active, because it is
        // registered against getViewLifecycleOwner.
        final class ImagesObserver extends Lambda implements Function1 {

            @Override
            public final Object invoke(Object o) {
                List list = (List) o;
                // A null list, which is what the view model holds before anything sets it, is
                // handled as an empty list.
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                // withModels hands the list to ModelsBuilder, which rebuilds the grid with one
                // cell per image.
                GallerySelectorFragment fragment = GallerySelectorFragment.this;
                ((EpoxyRecyclerView) fragment.<RecyclerView>findView(fragment, 2131362365)).withModels(new ModelsBuilder(fragment, list));
                Dialog dialog = fragment.getDialog();
                BottomSheetDialog bottomSheetDialog;
                if (dialog instanceof BottomSheetDialog) {
                    bottomSheetDialog = (BottomSheetDialog) dialog;
                } else {
                    bottomSheetDialog = null;
                }

                if (bottomSheetDialog != null) {
                    BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
                    if (behavior != null) {
                        // The peek-height log line is written only when the static flag g_2.b is
                        // true.
                        if (com.google.gson.internal.g_2.b) {
                            String message = "behavior peek height=" + behavior.getPeekHeight();
                            Log.d("IMAGE", message);
                        }

                        // Adjust the bottom sheet to whether any images were loaded
                        behavior.setState(4);
                        behavior.setSkipCollapsed(false);

                        // With images, the peek height is 400 dp converted to pixels; with none,
                        // it is -1, which BottomSheetBehavior treats as an automatic peek height.
                        behavior.setPeekHeight(!list.isEmpty() ? SizeUtils.dp2px(400) : -1);
                    }
                }

                TextView emptyView;
                RecyclerView epoxy;
                // Exactly one of the empty view and the grid is shown; visibility 0 is VISIBLE and
                // 8 is GONE.
                if (list.isEmpty()) {
                    emptyView = (TextView) fragment.<TextView>findView(fragment, 2131362357);
                    Intrinsics.checkNotNullExpressionValue(emptyView, "emptyView");
                    emptyView.setVisibility(0);
                    epoxy = (EpoxyRecyclerView) fragment.<RecyclerView>findView(fragment, 2131362365);
                    Intrinsics.checkNotNullExpressionValue(epoxy, "epoxy");
                    epoxy.setVisibility(8);
                } else {
                    emptyView = (TextView) fragment.<TextView>findView(fragment, 2131362357);
                    Intrinsics.checkNotNullExpressionValue(emptyView, "emptyView");
                    emptyView.setVisibility(8);
                    epoxy = (EpoxyRecyclerView) fragment.<RecyclerView>findView(fragment, 2131362365);
                    Intrinsics.checkNotNullExpressionValue(epoxy, "epoxy");
                    epoxy.setVisibility(0);
                }

                return Unit.INSTANCE;
            }

            ImagesObserver() {
                super(1);
            }
        }

        ((GalleryViewModel) this.viewModel.getValue()).images.observe(this.getViewLifecycleOwner(), new ValueObserver(26, new ImagesObserver()));
        // Ignores its Boolean argument and, after 1000 ms, runs ReloadAction, which pops the sheet
        // only if it is still added and visible.
        final class RetryAfterDelayAction extends Lambda implements Function1 {

            @Override
            public final Object invoke(Object o) {
                ((Boolean) o).booleanValue();
                GallerySelectorFragment fragment = GallerySelectorFragment.this;
                fragment.runDelayed(1000L, new ReloadAction(fragment));

                return Unit.INSTANCE;
            }

            RetryAfterDelayAction() {
                super(1);
            }
        }

        final class LoadImagesAction extends Lambda implements Function0 {

        @Override
        public final Object invoke() {
            GallerySelectorFragment fragment = GallerySelectorFragment.this;
            GalleryViewModel galleryViewModel = (GalleryViewModel) fragment.viewModel.getValue();
            // requireContext is read at callback time, when the fragment must be attached, and
            // passed to LoadContinuation.
            Context context = fragment.requireContext();

            // Load images only if none are loaded yet
            List<LocalImage> images = galleryViewModel.images.getValue();
            // For example, null or an empty list gives false and a load starts, while a list of
            // three images gives true and the callback does nothing.
            boolean loaded = images != null && !images.isEmpty();

            if (!loaded) {
                // Launched in the view model's scope, so the load belongs to GalleryViewModel
                // rather than to the view and is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(galleryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadContinuation(galleryViewModel, context, null));
            }
            return Unit.INSTANCE;
        }

         LoadImagesAction() {
            super(0);
        }
    }

        // Requests the permissions that PermissionMapper.permissionsFor(1) returns, with two
        // reason strings, RetryAfterDelayAction as the Boolean callback and LoadImagesAction as
        // the no-argument callback.
        AppUiUtils.requestPermissionsWithReason(
                this,
                "动态、私聊/群聊图片、更新资料、个人相册",
                "读取媒体文件",
                PermissionMapper.permissionsFor(1),
                true,
                new RetryAfterDelayAction(),
                new LoadImagesAction(),
                240
        );
    }


    @Override
    public final <T extends View> T findView(ViewLookup owner, int viewId) {
        // Requires a non-null owner and delegates the lookup to viewFinder.
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this.viewFinder.findView(owner, viewId);
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }
}
