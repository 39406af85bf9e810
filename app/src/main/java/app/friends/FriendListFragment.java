/*
 * Shows a friend list whose rows can open a chat, open a detail screen or send a greeting, and
 * overrides the base class's hooks for showing and hiding the empty-state view. The constructor
 * wires a ViewModelLazy, so the FriendsRepository view model is created on the first
 * getFriendViewModel call, reused after that, and scoped to this fragment's own ViewModelStore.
 * The provider classes at the bottom feed that lazy. FragmentOwnerProvider yields the fragment,
 * and StoreOwnerProvider, behind a kotlin Lazy, casts it to a ViewModelStoreOwner. The store,
 * factory and creation-extras providers all read that same resolved owner. createController binds
 * the controller's three row callbacks to the listener classes.
 */
package app.friends;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import app.relationship.FriendGotoChat;
import app.relationship.FriendGotoDetail;
import app.relationship.FriendViewModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.features.kingkong.me.relationship.FriendListController;
import cn.jalvatra.android.theme.kingkong.me.relation.RelationController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;
import scope.task.CoroutineScopes;
import support.LazyOwners;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

public final class FriendListFragment extends app.relationship.FriendListFragment {
    public static final int ZERO = 0;
    /**
     * Returned by getLayoutId.
     */
    public final int layoutId = 2131558975;
    /**
     * The holder is built in the constructor; the view model itself is made only on the first
     * getValue and cached by ViewModelLazy.
     */
    public final ViewModelLazy viewModel;

    public FriendListFragment() {
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // Owner resolution goes through kotlin's lazy, so the cast runs once and all three
        // providers share that one owner.
        Lazy ownerLazy = LazyKt.lazy(new StoreOwnerProvider(ownerProvider));
        // No provider runs here. ViewModelLazy calls them on the first getValue, which must come
        // after the fragment is attached, because a detached fragment has no ViewModelStore to
        // give.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FriendsRepository.class), new ViewModelStoreProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy), new CreationExtrasProvider(ownerLazy));
    }

    @Override
    public final void hideEmptyView() {
        // A null lookup is tolerated and leaves the screen as it is.
        View view = (LinearLayout) findView(this, 2131362357);
        if (view != null) {
            // 8 is View.GONE, so the empty view also gives up its layout space.
            view.setVisibility(8);
        }
    }

    @Override
    public final void showEmptyView() {
        View view = (LinearLayout) findView(this, 2131362357);
        if (view != null) {
            // 0 is View.VISIBLE.
            view.setVisibility(0);
        }
    }

    @Override
    public final FriendListController createController(Context params) {
        // Each callback set below receives the tapped row's UserInfo.
        FriendListController controller = new RelationController();
        
        ChatClickListener chatListener = new ChatClickListener();
        controller.setOnChatClick(chatListener);
        
        ItemClickListener itemListener = new ItemClickListener();
        controller.setOnItemClick(itemListener);
        
        SayHiClickListener sayHiListener = new SayHiClickListener();
        controller.setOnSayHiClick(sayHiListener);
        return controller;
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final FriendViewModel getFriendViewModel() {
        // The cast matches the class handed to ViewModelLazy in the constructor.
        return (FriendsRepository) viewModel.getValue();
    }

    /**
     * Chat callback: launches FriendGotoChat through CoroutineScopes, passing this fragment and
     * the tapped user.
     */
    private final class ChatClickListener extends Lambda implements Function1 {
        public ChatClickListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            // The cast throws ClassCastException if the controller ever passes something other
            // than a UserInfo.
            UserInfo info = (UserInfo) o;
            int zero = ZERO;
            FriendListFragment fragment = FriendListFragment.this;
            CoroutineScopes.Companion.launch(fragment, 0L, new FriendGotoChat(fragment, info, null), 7);
            return Unit.INSTANCE;
        }
    }

    /**
     * Row callback: launches FriendGotoDetail for the tapped user in the same way as the chat
     * callback.
     */
    private final class ItemClickListener extends Lambda implements Function1 {
        public ItemClickListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            UserInfo info = (UserInfo) o;
            int zero = ZERO;
            FriendListFragment fragment = FriendListFragment.this;
            CoroutineScopes.Companion.launch(fragment, 0L, new FriendGotoDetail(fragment, info, null), 7);
            return Unit.INSTANCE;
        }
    }

    private final class SayHiClickListener extends Lambda implements Function1 {
        public SayHiClickListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            UserInfo info = (UserInfo) o;
            int zero = ZERO;
            // Unlike the other two callbacks, the greeting is a direct call on the fragment, with
            // no coroutine launched here.
            FriendListFragment.this.sayHiWithLocation(info);
            return Unit.INSTANCE;
        }
    }

    /**
     * Supplies ViewModelLazy with the CreationExtras taken from the resolved owner.
     */
    private static final class CreationExtrasProvider extends Lambda implements Function0 {
        final Lazy lazy;

        public CreationExtrasProvider(Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner ownerProducer = (ViewModelStoreOwner) this.lazy.getValue();
            HasDefaultViewModelProviderFactory owner = (ownerProducer instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
            // The owner here is a Fragment, which implements HasDefaultViewModelProviderFactory,
            // so its default extras are used; an owner without that interface gets
            // CreationExtras.Empty.
            CreationExtras result = (owner != null) ? owner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // A null from the owner is also replaced by Empty, so ViewModelLazy never receives
            // null.
            return (result != null) ? result : CreationExtras.Empty.INSTANCE;
        }
    }

    /**
     * The root of owner resolution: it always returns the fragment given to it.
     */
    private static final class FragmentOwnerProvider extends Lambda implements Function0 {
        final Fragment fragment;

        public FragmentOwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment;
        }
    }

    private static final class StoreOwnerProvider extends Lambda implements Function0 {
        final Function0 ownerProvider;

        public StoreOwnerProvider(FragmentOwnerProvider ownerProvider) {
            super(0);
            this.ownerProvider = ownerProvider;
        }

        @Override
        public final Object invoke() {
            // The cast succeeds because Fragment implements ViewModelStoreOwner.
            return (ViewModelStoreOwner) this.ownerProvider.invoke();
        }
    }

    /**
     * Supplies the ViewModelProvider.Factory, preferring the resolved owner's default factory.
     */
    private static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        final Fragment fragment;
        final Lazy lazy;

        public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
            super(0);
            this.fragment = fragment;
            this.lazy = lazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner ownerProducer = (ViewModelStoreOwner) this.lazy.getValue();
            HasDefaultViewModelProviderFactory owner = (ownerProducer instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
            ViewModelProvider.Factory factory = (owner != null) ? owner.getDefaultViewModelProviderFactory() : null;
            if (factory == null) {
                // Fallback for an owner without a default factory; with the fragment as owner,
                // both paths give the fragment's default factory.
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }
            return factory;
        }
    }

    private static final class ViewModelStoreProvider extends Lambda implements Function0 {
        final Lazy lazy;

        public ViewModelStoreProvider(Lazy lazy) {
            super(0);
            this.lazy = lazy;
        }

        @Override
        public final Object invoke() {
            // Reads the store from the lazily resolved owner, so the view model lives in this
            // fragment's ViewModelStore.
            return LazyOwners.viewModelStore(this.lazy, "owner.viewModelStore");
        }
    }
}
