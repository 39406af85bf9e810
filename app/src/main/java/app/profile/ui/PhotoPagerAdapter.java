/*
 * Pager adapter that shows a user's photos one per page. Each page is a full-size ImageView filled
 * by Glide, and the view itself is the page key, so instantiateItem returns it and destroyItem
 * only removes it. Tapping a page turns the view's clickability off, launches a main-scope
 * coroutine that pushes the "gallery" route with every photo's URL and thumbnail, the tapped index
 * and the page's user id, and posts a runnable that turns clickability back on after 500 ms.
 */
package app.profile.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

import cn.jalvatra.android.api.user.PhotoInfo;

import com.bumptech.glide.Glide;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PhotoPagerAdapter extends PagerAdapter {
    /**
     * Backing list for the adapter. Both the count and each position's photo are read from it
     * live, so under PagerAdapter's contract a change to it needs notifyDataSetChanged.
     */
    public final List<PhotoInfo> photos;
    public final UserPageFragment page;

    public PhotoPagerAdapter(UserPageFragment userPageFragment, ArrayList list) {
        // Stored as given and not copied, so later changes to the caller's list show through here.
        this.photos = list;
        this.page = userPageFragment;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view returned by instantiateItem, so removing it from the container is
        // the whole teardown.
        container.removeView((View) object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        // -1 is MATCH_PARENT, so the image fills the page in both directions.
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        PhotoInfo info = this.photos.get(position);
        // thumbnail(0.5F) first shows a half-size load of the same URL while the full image
        // arrives. CenterCrop fills the view and trims whatever overflows.
        Glide.with(view).load(info.getUrl()).thumbnail(0.5F).transform(new CenterCrop()).into(view);
        UserPageFragment page = this.page;
        List<PhotoInfo> photos = this.photos;
        // The same ImageView goes in twice: one reference has its clickability toggled and the
        // other is handed to the gallery coroutine.
        view.setOnClickListener(new PhotoClickListener(view, view, page, photos, position));
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // A page matches its key only when the key is that exact view. A non-View key is compared
        // as null and never matches.
        return Intrinsics.areEqual(view, object instanceof View ? (View) object : null);
    }

    @Override
    public final int getCount() {
        return photos.size();
    }

    /** Opens the gallery for the clicked photo, ignoring further clicks for half a second. */
    public static final class PhotoClickListener implements View.OnClickListener {
        public final View view;
        public final View imageView;
        public final UserPageFragment page;
        public final List photos;
        public final int position;

        public PhotoClickListener(ImageView view, ImageView imageView, UserPageFragment page, List list, int position) {
            this.view = view;
            this.imageView = imageView;
            this.page = page;
            this.photos = list;
            this.position = position;
        }

        @Override
        public final void onClick(View v) {
            View clickedView = this.view;
            // Disabling the view first blocks any repeated tap on this page until the restorer
            // runs.
            clickedView.setClickable(false);
            // A new MainScope is created for each click and not kept, so the route is pushed on
            // the main thread once the coroutine is dispatched, not inside this handler.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenGalleryCoroutine(this.imageView, null, this.page, this.photos, this.position));
            // The view is re-enabled after 500 ms whether or not the gallery opened.
            clickedView.postDelayed(new ClickableRestorer(clickedView), 500L);
        }

        /**
         * Coroutine body that builds the gallery's arguments from the photo list and pushes the
         * route. It never suspends, so it finishes in a single step.
         */
        @DebugMetadata(c = "cn.jalvatra.android.features.profile.MyUserPage$initHeaderPhoto$1$instantiateItem$$inlined$OnClick$default$1$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
        public static final class OpenGalleryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public final View view;
            public final UserPageFragment page;
            public final List photos;
            public final int index;

            public OpenGalleryCoroutine(View view, Continuation continuation, UserPageFragment page, List list, int index) {
                super(2, continuation);
                this.view = view;
                this.page = page;
                this.photos = list;
                this.index = index;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                ImageView imageView = (ImageView) this.view;
                int defaultPage = UserPageFragment.DEFAULT_PAGE;
                UserPageFragment page = this.page;
                ArrayList urls = new ArrayList<>();
                Iterable photos = this.photos;
                // Each null URL becomes an empty string. That keeps urls the same length and order
                // as photos, so index still points at the tapped photo.
                ArrayList urlList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));
                for (PhotoInfo info : (Iterable<PhotoInfo>) photos) {
                    String url = info.getUrl();
                    if (url == null) {
                        url = "";
                    }
                    urlList.add(url);
                }
                urls.addAll(urlList);
                ArrayList thumbnails = new ArrayList<>();
                // Thumbnails are copied as they are, nulls included, so the two lists line up by
                // position.
                ArrayList thumbnailList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));
                for (PhotoInfo info : (Iterable<PhotoInfo>) photos) {
                    thumbnailList.add(info.getThumbnail());
                }
                thumbnails.addAll(thumbnailList);
                NavigationHost host = ModalRouter.getInstance();
                // Tapping the third of five photos, for example, passes five URLs, five
                // thumbnails, index 2 and the page's userId.
                Pair[] params = new Pair[4];
                params[0] = new Pair<>("urls", urls);
                params[1] = new Pair<>("thumbnails", thumbnails);
                Integer position = this.index;
                params[2] = new Pair<>("index", position);
                // userId is read from the page when the coroutine runs, not when the click
                // happened.
                Long userId = page.userId;
                params[3] = new Pair<>("userId", userId);
                NavigationHost.RequestClientCompanion.pushRoute(host, "gallery", MapsKt.mapOf(params), null, 12);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                return ((OpenGalleryCoroutine) (Object) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // The value argument is ignored. The copy keeps the same view, page, photos and
                // index and takes the new continuation.
                return (Continuation<Unit>) (Continuation) new OpenGalleryCoroutine(this.view, continuation, this.page, this.photos, this.index);
            }
        }

        /**
         * Runnable, posted by onClick with a 500 ms delay, that makes the held view clickable
         * again.
         */
        public static final class ClickableRestorer implements Runnable {
            public final View view;

            public ClickableRestorer(View view) {
                this.view = view;
            }

            @Override
            public final void run() {
                view.setClickable(true);
            }
        }
    }
}
