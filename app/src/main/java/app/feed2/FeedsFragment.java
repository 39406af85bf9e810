/*
 * Feed page that plugs into DiscoverFeedPage by supplying a layout id, a view model and a list
 * controller. The constructor prepares a ViewModelLazy for FeedsViewModel, taking the store,
 * factory and creation extras from this fragment, and getViewModel resolves it on first use.
 * createController builds a FeedController and registers handlers for the image, like,
 * more-action, avatar, say-hi, chat and banner callbacks. The image, avatar and say-hi handlers
 * call methods on the fragment directly; the others each start a coroutine through
 * CoroutineScopes.launch with this fragment. initLayoutClick wires the create-new-feed button to
 * NewFeedClickListener.
 */
package app.feed2;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.feed.BannerClickCoroutineKt;
import app.feed.ChatClickCoroutineKt;
import app.feed.DiscoverFeedPage;
import app.feed.DiscoverRecommendViewModel;
import app.feed.FeedLikeClickCoroutineKt;
import app.feed.MoreActionJobKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.app.AdsItem;
import cn.jalvatra.android.features.kingkong.feed.DiscoverFeedController;
import cn.jalvatra.android.features.kingkong.feed.FeedsModel;
import cn.jalvatra.android.theme.kingkong.feed.FeedController;

import kotlin.Lazy;

import kotlin.Unit;

import scope.task.CoroutineScopes;
import kotlin.LazyKt;

public final class FeedsFragment extends DiscoverFeedPage {
    /**
     * Set to 0 in the static block and never changed. The click handlers read it into locals.
     */
    public static final int $stable;
    public final int layoutResId;
    /**
     * Not resolved until getValue is first called, which happens inside getViewModel.
     */
    public final ViewModelLazy viewModel3;

    public FeedsFragment() {
        this.layoutResId = R.layout.fragment_feeds;
        // Supplies the fragment itself as the owner whose store and factory the view model uses.
        final class OwnerProducer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return FeedsFragment.this;
            }

            public OwnerProducer() {
                super(0);
            }
        }
        // Casts the owner to ViewModelStoreOwner. The cast holds because the owner is this
        // fragment.
        final class StoreOwnerProducer extends Lambda implements Function0 {
            public final Function0 ownerProducer;

            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }

            public StoreOwnerProducer(OwnerProducer ownerProducer) {
                super(0);
                this.ownerProducer = ownerProducer;
            }
        }
        OwnerProducer ownerProducer = new OwnerProducer();
        // The view model is owned by this fragment and resolved lazily.
        final Lazy ownerLazy = LazyKt.lazy(new StoreOwnerProducer(ownerProducer));
        // Reads the store of the lazily resolved owner, so the view model is kept in this
        // fragment's ViewModelStore.
        final class StoreProducer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
            }

            public StoreProducer() {
                super(0);
            }
        }
        // Uses the owner's default creation extras when it offers them. It falls back to
        // CreationExtras.Empty when the owner does not implement
        // HasDefaultViewModelProviderFactory or returns null.
        final class ExtrasProducer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras = null;
                if (hasDefaultViewModelProviderFactory != null) {
                    extras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }

            public ExtrasProducer() {
                super(0);
            }
        }
        // Prefers the owner's default factory. If the owner has none, or returns null, it asks
        // this fragment's getDefaultViewModelProviderFactory. The null check after that throws
        // rather than handing a null factory to ViewModelLazy.
        final class FactoryProducer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                if (hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    factory = FeedsFragment.this.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
                return factory;
            }

            public FactoryProducer() {
                super(0);
            }
        }
        // The producers run only when the lazy is first read. If a FeedsViewModel already sits in
        // the store, that instance is returned instead of a new one being built.
        this.viewModel3 = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FeedsViewModel.class), new StoreProducer(), new FactoryProducer(), new ExtrasProducer());
    }

    @Override
    public final DiscoverFeedController createController(Context it) {
        FeedController feedController = new FeedController();
        final class ImageClickHandler extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object p0, Object p1) {
                FeedsModel p02 = (FeedsModel) p0;
                // The position arrives boxed, so it is unboxed through Number before being passed
                // on.
                int intValue = ((Number) p1).intValue();
                // Throws if the controller passes a null model, before the fragment is called.
                Intrinsics.checkNotNullParameter(p02, "feedsModel");
                int i = FeedsFragment.$stable;
                FeedsFragment.this.onFeedImageClick(p02, intValue);
                return Unit.INSTANCE;
            }

            public ImageClickHandler() {
                super(2);
            }
        }
        feedController.setImageClick(new ImageClickHandler());
        // The second argument is a Boolean, unboxed here and passed unchanged with the model into
        // feedLikeClickCoroutine.
        final class ThumbUpClickHandler extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object p0, Object p1) {
                FeedsModel feedsModel = (FeedsModel) p0;
                boolean booleanValue = ((Boolean) p1).booleanValue();
                Intrinsics.checkNotNullParameter(feedsModel, "feedsModel");
                int i = FeedsFragment.$stable;
                FeedsFragment feedsFragment = FeedsFragment.this;
                // The like handling runs as a coroutine started through CoroutineScopes.launch,
                // with this fragment and 0L as its first two arguments.
                CoroutineScopes.launch(feedsFragment, 0L, (scope, c) -> FeedLikeClickCoroutineKt.feedLikeClickCoroutine(feedsFragment, feedsModel, booleanValue, c));
                return Unit.INSTANCE;
            }

            public ThumbUpClickHandler() {
                super(2);
            }
        }
        feedController.setThumbupClick(new ThumbUpClickHandler());
        // Both the feed and the view must be non-null. Only the feed is handed to moreActionJob.
        final class MoreActionClickHandler extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object p0, Object p1) {
                FeedsModel p02 = (FeedsModel) p0;
                View p12 = (View) p1;
                Intrinsics.checkNotNullParameter(p02, "feed");
                Intrinsics.checkNotNullParameter(p12, "view");
                int i = FeedsFragment.$stable;
                FeedsFragment feedsFragment = FeedsFragment.this;
                CoroutineScopes.launch(feedsFragment, 0L, (scope, c) -> MoreActionJobKt.moreActionJob(feedsFragment, p02, c));
                return Unit.INSTANCE;
            }

            public MoreActionClickHandler() {
                super(2);
            }
        }
        feedController.setOnMoreActionClick(new MoreActionClickHandler());
        final class AvatarClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object p0) {
                UserInfo p02 = (UserInfo) p0;
                Intrinsics.checkNotNullParameter(p02, "$this$null");
                int i = FeedsFragment.$stable;
                FeedsFragment.this.onFeedAvatarClick(p02);
                return Unit.INSTANCE;
            }

            public AvatarClickHandler() {
                super(1);
            }
        }
        feedController.setUserAvatarClick(new AvatarClickHandler());
        // Unlike the chat handler, this calls requestLocationMatch directly on the fragment
        // instead of starting a coroutine.
        final class SayHiClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object p0) {
                UserInfo userInfo = (UserInfo) p0;
                Intrinsics.checkNotNullParameter(userInfo, "$this$null");
                int i = FeedsFragment.$stable;
                FeedsFragment.this.requestLocationMatch(userInfo);
                return Unit.INSTANCE;
            }

            public SayHiClickHandler() {
                super(1);
            }
        }
        feedController.setOnSayHiClick(new SayHiClickHandler());
        final class ChatClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object p0) {
                UserInfo p02 = (UserInfo) p0;
                Intrinsics.checkNotNullParameter(p02, "$this$null");
                int i = FeedsFragment.$stable;
                FeedsFragment feedsFragment = FeedsFragment.this;
                CoroutineScopes.launch(feedsFragment, 0L, (scope, c) -> ChatClickCoroutineKt.chatClickCoroutine(feedsFragment, p02, c));
                return Unit.INSTANCE;
            }

            public ChatClickHandler() {
                super(1);
            }
        }
        feedController.setOnChatClick(new ChatClickHandler());
        final class BannerClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object p0) {
                AdsItem ads = (AdsItem) p0;
                Intrinsics.checkNotNullParameter(ads, "$this$null");
                int i = FeedsFragment.$stable;
                FeedsFragment feedsFragment = FeedsFragment.this;
                // Note the argument order: bannerClickCoroutine takes the ad item first and the
                // fragment second, the reverse of the other coroutine calls here.
                CoroutineScopes.launch(feedsFragment, 0L, (scope, c) -> BannerClickCoroutineKt.bannerClickCoroutine(ads, feedsFragment, c));
                return Unit.INSTANCE;
            }

            public BannerClickHandler() {
                super(1);
            }
        }
        feedController.setOnBannerClick(new BannerClickHandler());
        return feedController;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public final DiscoverRecommendViewModel getViewModel() {
        return (FeedsViewModel) this.viewModel3.getValue();
    }

    @Override
    public final void initLayoutClick() {
        // findView may yield null, for example if the layout lacks create_new_feed. The button is
        // then left without a listener.
        TextView textView = (TextView) findView(this, R.id.create_new_feed);
        if (textView != null) {
            // The same TextView is passed both as the view that is disabled and as the view handed
            // to the coroutine.
            textView.setOnClickListener(new NewFeedClickListener(textView, textView, this));
        }
    }

    static {
        $stable = 0;
    }
}
