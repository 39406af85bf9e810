/*
 * Party member list page: a refreshable Epoxy list fed by PartyMemberListViewModel and keyed by
 * the partyId, sex and showActions arguments that Companion.newInstance stores. The constructor
 * wires a fragment-scoped view model and lazy argument readers. createController attaches five
 * row-click handlers, and onDestroyView clears them. onViewCreated starts a refresh and observes
 * the member and error LiveData. New members go to the controller, stop the spinners and toggle
 * the empty view, while a failure stops the spinners and shows the empty view.
 */
package app.party2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import kotlin.LazyKt;
import app.list.EpoxyListFragment;
import app.permission.AppUiUtils;
import app.videolist.SwitchObserver;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.features.party.member.PartyMemberListController;

import com.airbnb.epoxy.EpoxyController;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import observers.LambdaObserver;

import pub.fury.meta.Failure;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PartyMemberListFragment extends EpoxyListFragment implements ViewLookup {
    public static final int DEFAULT_CODE = 0;
    /**
     * Backs findView; the empty-view lookups on this page go through it.
     */
    public final ViewCache viewCache = new ViewCache();
    public final Lazy viewModelLazy;
    /**
     * Resolved on first read. requireArguments throws if no arguments have been set by then, which
     * also applies to sex and showActions.
     */
    public final Lazy partyId;
    public final Lazy sex;
    public final Lazy showActions;
    /**
     * Set by the host. ItemClickHandler reads it on each tap, and null means row taps do nothing.
     */
    public Function1<? super UserInfo, Unit> onItemClick;
    /**
     * The layout resource returned by getLayoutId.
     */
    public final int refreshColor = R.layout.party_member_list;

    public PartyMemberListFragment() {
        // Producer chain: this fragment is the store owner, resolved once through ownerLazy. The
        // same lazy feeds the store, extras and factory getters, so all three see one owner.
        FragmentOwnerGetter fragmentOwnerGetter = new FragmentOwnerGetter(this);
        Lazy ownerLazy = LazyKt.lazy(new ViewModelStoreOwnerGetter(fragmentOwnerGetter));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PartyMemberListViewModel.class), new ViewModelStoreGetter(ownerLazy), new CreationExtrasGetter(ownerLazy), new ViewModelFactoryGetter(this, ownerLazy));
        final class PartyIdGetter extends Lambda implements Function0 {
            PartyIdGetter() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Bundle.getLong returns 0 when the key is absent. getInt and getBoolean below
                // likewise fall back to 0 and false.
                return PartyMemberListFragment.this.requireArguments().getLong("partyId");
            }
        }
        this.partyId = LazyKt.lazy(new PartyIdGetter());
        final class SexGetter extends Lambda implements Function0 {
            SexGetter() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PartyMemberListFragment.this.requireArguments().getInt("sex");
            }
        }
        this.sex = LazyKt.lazy(new SexGetter());
        final class ShowActionsGetter extends Lambda implements Function0 {
            ShowActionsGetter() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PartyMemberListFragment.this.requireArguments().getBoolean("showActions");
            }
        }
        this.showActions = LazyKt.lazy(new ShowActionsGetter());
    }

    @Override // app.view2.ViewLookup
    public final <T extends View> T findView(ViewLookup owner, int id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // The owner argument goes to the cache unchanged.
        return (T) this.viewCache.findView(owner, id);
    }

    @Override // app.list.EpoxyListFragment
    public final EpoxyController createController(Context context) {
        // Each handler holds this fragment; onDestroyView sets all five back to null.
        PartyMemberListController partyMemberListController = new PartyMemberListController();
        partyMemberListController.setOnAvatarClick(new AvatarClickHandler(this));
        partyMemberListController.setOnSendGiftClick(new SendGiftClickHandler(this));
        // Only the say-hi handler takes the context, which it uses for the location request it
        // starts.
        partyMemberListController.setOnSayHiClick(new SayHiClickHandler(context, this));
        partyMemberListController.setOnGoChatClick(new GoChatClickHandler(this));
        partyMemberListController.setOnItemClick(new ItemClickHandler(this));
        return partyMemberListController;
    }

    @Override // app.list.EpoxyListFragment
    public final int getLayoutId() {
        return this.refreshColor;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Copies the sex argument into the view model's pageNum. Reading sex here needs the
        // arguments to be set before onCreate.
        getViewModel().pageNum = ((Number) this.sex.getValue()).intValue();
    }

    @Override
    public final void onDestroyView() {
        // The callbacks are cleared before super tears the view down, so the controller no longer
        // reaches this fragment through them.
        PartyMemberListController partyMemberListController = (PartyMemberListController) getController();
        partyMemberListController.setOnAvatarClick(null);
        partyMemberListController.setOnGoChatClick(null);
        partyMemberListController.setOnItemClick(null);
        partyMemberListController.setOnSayHiClick(null);
        partyMemberListController.setOnSendGiftClick(null);
        super.onDestroyView();
    }

    @Override // app.list.EpoxyListFragment
    public final void onRefreshLayoutConfigured(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        PartyMemberListViewModel viewModel = getViewModel();
        long longValue = ((Number) this.partyId.getValue()).longValue();
        viewModel.getClass();
        // Starts LoadMoreJob for this party in the view model's scope, so the job is cancelled
        // when the view model is cleared rather than when the view goes away.
        MemberListJobs.launch(ViewModelKt.getViewModelScope(viewModel), new LoadMoreJob(viewModel, longValue));
    }

    @Override // app.list.EpoxyListFragment
    public final void onSmartRefreshLayoutReady(SmartRefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        PartyMemberListViewModel viewModel = getViewModel();
        long longValue = ((Number) this.partyId.getValue()).longValue();
        viewModel.getClass();
        // Starts RefreshJob for this party in the same view-model scope.
        MemberListJobs.launch(ViewModelKt.getViewModelScope(viewModel), new RefreshJob(viewModel, longValue));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        PartyMemberListViewModel viewModel = getViewModel();
        long longValue = ((Number) this.partyId.getValue()).longValue();
        viewModel.getClass();
        // An initial load runs on each view creation, including when the page comes back from the
        // back stack.
        MemberListJobs.launch(ViewModelKt.getViewModelScope(viewModel), new RefreshJob(viewModel, longValue));
        LiveData members = getViewModel().members;
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are not doubled on the next onViewCreated.
        LifecycleOwner membersOwner = getViewLifecycleOwner();
        final class MemberListObserver extends Lambda implements Function1 {
            MemberListObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                Collection collection = (List) value;
                PartyMemberListFragment fragment = PartyMemberListFragment.this;
                ((PartyMemberListController) fragment.getController()).setData(collection, ((Boolean) fragment.showActions.getValue()).booleanValue());
                // isEmpty is 1 for a null or empty list and 0 otherwise. For example, three
                // members give 0 and the empty view is hidden.
                int isEmpty = collection != null && !collection.isEmpty() ? 0 : 1;
                SmartRefreshLayout smartRefreshLayout = fragment.refreshLayout;
                if (smartRefreshLayout != null) {
                    // Both spinners are finished whichever action started the load, because one
                    // observer serves both refresh and load-more.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore(true);
                    Unit unit = Unit.INSTANCE;
                }
                if (isEmpty != 0) {
                    fragment.showEmptyView();
                } else {
                    fragment.hideEmptyView();
                }
                return Unit.INSTANCE;
            }
        }
        MemberListObserver memberListObserver = new MemberListObserver();
        members.observe(membersOwner, new SwitchObserver(15, memberListObserver));
        LiveData error = getViewModel().error;
        LifecycleOwner errorOwner = getViewLifecycleOwner();
        final class FailureObserver extends Lambda implements Function1 {
            FailureObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                // Only a non-null Failure acts; a null posted to error is ignored.
                if ((Failure) value != null) {
                    int defaultCode = PartyMemberListFragment.DEFAULT_CODE;
                    SmartRefreshConfigurer configurer = SmartRefreshConfigurer.INSTANCE;
                    PartyMemberListFragment fragment = PartyMemberListFragment.this;
                    // Ends both spinners as successful and then shows the empty view.
                    fragment.smartRefresh(configurer);
                    fragment.showEmptyView();
                }
                return Unit.INSTANCE;
            }
        }
        FailureObserver failureObserver = new FailureObserver();
        error.observe(errorOwner, new LambdaObserver(8, failureObserver));
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadMore(true);
            // Auto load-more lets the list ask for the next page when scrolled to its end, without
            // a pull gesture.
            smartRefreshLayout.setEnableAutoLoadMore(true);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override // app.list.EpoxyListFragment
    public final void showEmptyView() {
        // Null when the layout has no empty_view, in which case nothing changes.
        LinearLayout linearLayout = (LinearLayout) findView(this, R.id.empty_view);
        if (linearLayout != null) {
            // 0 is View.VISIBLE.
            linearLayout.setVisibility(0);
        }
    }

    @Override // app.list.EpoxyListFragment
    public final void hideEmptyView() {
        LinearLayout linearLayout = (LinearLayout) findView(this, R.id.empty_view);
        if (linearLayout != null) {
            // 8 is View.GONE, so the empty view takes no space.
            linearLayout.setVisibility(8);
        }
    }

    @Override // app.list.EpoxyListFragment
    public final RefreshFooter createRefreshFooter() {
        // Built on requireContext, so this throws if the page is not attached.
        return new ClassicsFooter(V());
    }

    @Override // app.list.EpoxyListFragment
    public final RefreshHeader createRefreshHeader() {
        return AppUiUtils.createClassicsHeader(V());
    }

    public final PartyMemberListViewModel getViewModel() {
        // The first call creates or fetches the view model from the fragment's store; later calls
        // return that same instance.
        return (PartyMemberListViewModel) this.viewModelLazy.getValue();
    }

    /** The factory of this page, under the name the member list's pager calls it by. */
    public static final Companion FragmentFactory = new Companion();

    public static final class Companion {
        /**
         * The keys written here must match the ones the constructor's lazy getters read.
         */
        public static PartyMemberListFragment newInstance(int sex, boolean showActions, long partyId) {
            PartyMemberListFragment fragment = new PartyMemberListFragment();
            Bundle arguments = fragment.mArguments;
            // A new fragment has no arguments yet, so this path builds a fresh Bundle.
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putLong("partyId", partyId);
            arguments.putInt("sex", sex);
            arguments.putBoolean("showActions", showActions);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    /** Applies [block] to this page's refresh layout, when the page has one. */
    public final void smartRefresh(Function1<? super SmartRefreshLayout, Unit> block) {
        SmartRefreshLayout layout = this.refreshLayout;
        // Nothing runs while refreshLayout is null.
        if (layout != null) {
            block.invoke(layout);
        }
    }

    /** The context this page is attached to (Fragment.V() once R8 named it, requireContext()). */
    public final Context V() {
        return requireContext();
    }

    /**
     * The arguments last set on this page (Fragment.mArguments): Companion.newInstance extends them
     * when there are some already.
     */
    public Bundle mArguments;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Kept in step with the base class's arguments so that newInstance can read them back.
        this.mArguments = args;
    }

    /**
     * The fragment this page sits in (Fragment.mParentFragment once R8 named it v), taken when the
     * page is attached; the send-gift click hands its result to it.
     */
    public Fragment v;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read again at each attach, so the field follows the current parent.
        this.v = getParentFragment();
    }
}
