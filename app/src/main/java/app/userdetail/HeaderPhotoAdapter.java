/*
 * Pager adapter that shows one center-cropped image per photo in the user's header, and opens the
 * gallery route when a page is tapped. instantiateItem builds an ImageView, adds it to the
 * container and returns it as the page key. isViewFromObject then matches that key by equality,
 * and destroyItem removes it. A tap disables the view and launches a main-scope coroutine that
 * turns the photo list into url and thumbnail lists. That coroutine pushes the gallery route with
 * the tapped index and the page's user id, and the view is clickable again after 500 ms.
 */
package app.userdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewpager.widget.PagerAdapter;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import cn.jalvatra.android.api.user.PhotoInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class HeaderPhotoAdapter extends PagerAdapter {
    /**
     * Read directly for the count and for each page's lookup.
     */
    public final List<PhotoInfo> photos;
    public final UserDetailFragment userPage;

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "object");
        // Any page key that is not a View becomes null, so it cannot match the non-null view.
        if (!(obj instanceof View)) {
            obj = null;
        }
        return Intrinsics.areEqual(view, (View) obj);
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "object");
        // Keys come from instantiateItem, which always returns an ImageView, so the cast holds for
        // the pages this adapter created.
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        return photos.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        ImageView imageView = new ImageView(viewGroup.getContext());
        // -1 is MATCH_PARENT for both width and height, so the image fills the page.
        viewGroup.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
        PhotoInfo photoInfo = photos.get(i);
        // thumbnail(0.5f) first shows the same image at half size while the full request loads.
        RequestBuilder requestBuilder = Glide.with(imageView).load(photoInfo.getUrl()).thumbnail(0.5f);
        CenterCrop transformation = new CenterCrop();
        ((RequestBuilder) requestBuilder.transform(transformation)).into(imageView);
        // The same ImageView is passed twice: once as the view whose clickability is toggled, and
        // once as the view handed to the coroutine.
        imageView.setOnClickListener(new HeaderPhotoClickListener(imageView, imageView, userPage, photos, i));
        return imageView;
    }

    /**
     * Tap handler for a single page. index is the page position that the gallery opens at.
     */
    public static final class HeaderPhotoClickListener implements View.OnClickListener {
        public final View view;
        public final View imageView;
        public final UserDetailFragment userPage;
        public final List photos;
        public final int index;

        // Opens the gallery and ignores further taps for half a second.
        @Override
        public void onClick(View clicked) {
            View clickedView = this.view;
            clickedView.setClickable(false);
            // A new MainScope is created for each tap, so the body is dispatched to the main
            // thread and does not run inline in onClick.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GalleryClickSuspend(imageView, null, userPage, photos, index));
            clickedView.postDelayed(new ReenableClickRunnable(clickedView), 500L);
        }

        public HeaderPhotoClickListener(ImageView view, ImageView view2, UserDetailFragment userPage, List list, int i) {
            this.view = view;
            this.imageView = view2;
            this.userPage = userPage;
            this.photos = list;
            this.index = i;
        }

        @DebugMetadata(
                c = "cn.jalvatra.android.features.detail.UserPage$initHeaderPhoto$adapter$1$instantiateItem$$inlined$OnClick$default$1$1",
                f = "UserPage.kt",
                l = {},
                m = "invokeSuspend"
        )
        public static final class GalleryClickSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
            public final View view;
            public final UserDetailFragment userPage;
            public final List photos;
            public final int index;

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new GalleryClickSuspend(view, continuation, userPage, photos, index);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                // Builds that fresh instance and runs its body immediately, with Unit as the
                // resume value.
                return ((GalleryClickSuspend) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // Rethrows if the coroutine was resumed with a failure.
                ResultKt.throwOnFailure(obj);
                UserDetailFragment fragment = userPage;
                List<PhotoInfo> list = photos;
                int i = index;
                // getClass() is called only so that a null page throws before use.
                fragment.getClass();
                ArrayList arrayList = new ArrayList();
                // Presized to the photo count; collectionSizeOrDefault uses a Collection's size
                // and falls back to 10 otherwise.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (PhotoInfo photoInfo : list) {
                    String url = photoInfo.getUrl();
                    // A missing url becomes an empty string, so urls keeps one entry per photo and
                    // stays aligned with the tapped index.
                    if (url == null) {
                        url = "";
                    }
                    arrayList2.add(url);
                }
                arrayList.addAll(arrayList2);
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (PhotoInfo photoInfo2 : list) {
                    // Unlike the urls, thumbnails get no empty-string fallback.
                    arrayList4.add(photoInfo2.getThumbnailUrl());
                }
                arrayList3.addAll(arrayList4);
                NavigationHost instance = ModalRouter.getInstance();
                // The route gets four arguments: urls, thumbnails, index and the page's user id.
                // Both lists line up with photos by position, so tapping page 2 of 5 opens the
                // gallery at entry 2 of each list.
                NavigationHost.RequestClientCompanion.pushRoute(instance, "gallery", MapsKt.mapOf(new Pair<>("urls", arrayList), new Pair<>("thumbnails", arrayList3), new Pair<>("index", Integer.valueOf(i)), new Pair<>("userId", fragment.getUserInfo().getUserId())), null, 12);
                return Unit.INSTANCE;
            }

            public GalleryClickSuspend(View view, Continuation continuation, UserDetailFragment userPage, List list, int i) {
                super(2, continuation);
                this.view = view;
                this.userPage = userPage;
                this.photos = list;
                this.index = i;
            }
        }

        /**
         * Restores clickability on the same view that onClick disabled.
         */
        public static final class ReenableClickRunnable implements Runnable {
            public final View view;

            public ReenableClickRunnable(View view) {
                this.view = view;
            }

            @Override
            public final void run() {
                view.setClickable(true);
            }
        }
    }

    public HeaderPhotoAdapter(UserDetailFragment userDetailFragment, ArrayList arrayList) {
        super();
        // The list passed in is kept as given.
        photos = arrayList;
        userPage = userDetailFragment;
    }
}
