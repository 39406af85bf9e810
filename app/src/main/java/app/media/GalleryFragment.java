/*
 * Full-screen image pager whose URL list, thumbnail list and start index come from the fragment
 * arguments, read lazily on first use. When the view is created it drops the root's top inset
 * padding, wires the back button and preloads every thumbnail through Glide. It then hands a
 * GalleryAdapter to the pager and jumps to the requested page. PageChangeListener keeps the
 * "n/total" indicator current and preloads the next page. Both the back button and the job given
 * to the adapter end in clearHistory on this fragment.
 */
package app.media;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPagerFixed;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;
import app.ui.base.BaseWindowFragment;
import app.ui4.RelativePadding;
import app.ui4.ViewAnimationsKt;
import androidx.core.view.WindowInsetsCompat;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.LazyKt;
import com.bumptech.glide.request.target.PreloadTarget;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public class GalleryFragment extends BaseWindowFragment implements ViewLookup {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Built on first use from the urls and thumbnails lists, so reading it also forces both
     * argument lists.
     */
    public final Lazy adapter;
    public final int layoutId = 2131558529;
    public final Lazy thumbnails;
    public final Lazy urls;
    /**
     * Lookup helper behind findView; every view read in this class goes through it.
     */
    public final ViewCache viewHelper;

    static {
        new EmptyMarker();
    }

    public static final class EmptyMarker {
    }

    /**
     * Insets callback passed to applyPaddingListener; it keeps the root's left, right and bottom
     * padding and returns the same insets object it received.
     */
    public static final class InsetsPaddingListener extends Lambda implements Function3 {
        public static final InsetsPaddingListener instance = new InsetsPaddingListener();

        public InsetsPaddingListener() {
            super(3);
        }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            View view = (View) obj;
            WindowInsetsCompat insets = (WindowInsetsCompat) obj2;
            RelativePadding padding = (RelativePadding) obj3;
            Intrinsics.checkNotNullParameter(view, "v");
            Intrinsics.checkNotNullParameter(insets, "insets");
            Intrinsics.checkNotNullParameter(padding, "padding");
            // Drop the top inset so the content reaches under the status bar.
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
            return insets;
        }
    }

    /**
     * Only sets up the lazy suppliers. The arguments are read on first access instead, because
     * requireArguments throws IllegalStateException while the fragment has none.
     */
    public GalleryFragment() {
        final class UrlsSupplier extends Lambda implements Function0 {
            UrlsSupplier() {
                super(0);
            }

            @Override
            public final ArrayList<String> invoke() {
                int i = GalleryFragment.DEFAULT_INDEX;
                // Throws if the arguments lack a "urls" string list, since checkNotNull fails on
                // the null that Bundle returns for a missing key.
                ArrayList<String> stringArrayList = GalleryFragment.this.requireArguments().getStringArrayList("urls");
                Intrinsics.checkNotNull(stringArrayList);
                return stringArrayList;
            }
        }
        Function0 initializer = new UrlsSupplier();
        this.urls = LazyKt.lazy(initializer);
        final class ThumbnailsSupplier extends Lambda implements Function0 {
            ThumbnailsSupplier() {
                super(0);
            }

            @Override
            public final ArrayList<String> invoke() {
                int i = GalleryFragment.DEFAULT_INDEX;
                // Same rule for "thumbnails"; PageChangeListener reads this list and the URL list
                // at the same index.
                ArrayList<String> stringArrayList = GalleryFragment.this.requireArguments().getStringArrayList("thumbnails");
                Intrinsics.checkNotNull(stringArrayList);
                return stringArrayList;
            }
        }
        Function0 initializer2 = new ThumbnailsSupplier();
        this.thumbnails = LazyKt.lazy(initializer2);
        final class AdapterSupplier extends Lambda implements Function0 {
            AdapterSupplier() {
                super(0);
            }

            @Override
            public final GalleryAdapter invoke() {
                GalleryFragment gallery = GalleryFragment.this;
                // The job gets a null completion and serves as the template that
                // GalleryAdapterJob.create copies for each run.
                return new GalleryAdapter((ArrayList<String>) gallery.urls.getValue(), (ArrayList<String>) gallery.thumbnails.getValue(), new GalleryAdapterJob(gallery, null));
            }
        }
        Function0 initializer3 = new AdapterSupplier();
        this.adapter = LazyKt.lazy(initializer3);
        this.viewHelper = new ViewCache();
    }

    /**
     * If the layout has no back button, nothing is wired. The same button is both disabled during
     * the debounce and handed to the click job.
     */
    public void initBackButton() {
        Button button = (Button) findView2(this, 2131362175);
        if (button != null) {
            button.setOnClickListener(new DebounceClickListener(button, button, this));
        }
    }

    /**
     * Shows a 1-based position over the adapter's count: index 0 with 5 pages reads "1/5". Does
     * nothing if the indicator view is missing.
     */
    public final void updatePageIndicator(int index) {
        int count = ((GalleryAdapter) this.adapter.getValue()).getCount();
        TextView textView = (TextView) findView2(this, 2131362570);
        if (textView != null) {
            textView.setText(String.valueOf(index + 1) + "/" + count);
        }
    }

    /**
     * Order matters here. The adapter must be set before setCurrentItem, which has no effect on a
     * pager without one. The page listener is added first, so later page changes refresh the
     * indicator. A missing "index" argument reads as 0.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findView2(this, 2131363068);
        // checkNotNullExpressionValue throws if the root view is not found.
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "root");
        ViewAnimationsKt.applyPaddingListener(coordinatorLayout, InsetsPaddingListener.instance);
        initBackButton();
        // Preloads each thumbnail at IMMEDIATE priority with the application context, so the
        // requests are bound to the application lifecycle rather than to this fragment's.
        Iterator it = ((ArrayList) this.thumbnails.getValue()).iterator();
        while (it.hasNext()) {
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(Utils.getApp().getApplicationContext()).load((String) it.next()).priority(Priority.IMMEDIATE);
            requestBuilder.getClass();
            requestBuilder.preload();
        }
        ((ViewPagerFixed) findView2(this, 2131362914)).setAdapter((GalleryAdapter) this.adapter.getValue());
        ((ViewPagerFixed) findView2(this, 2131362914)).addOnPageChangeListener(new PageChangeListener(this));
        ((ViewPagerFixed) findView2(this, 2131362914)).setCurrentItem(requireArguments().getInt("index"));
        // Sets the indicator directly for the start page instead of waiting for a page-selected
        // callback.
        updatePageIndicator(requireArguments().getInt("index"));
    }

    /**
     * Resolves a view for owner through viewHelper. The cast to T is unchecked, so a wrong
     * expected type fails where the caller assigns it.
     */
    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int i) {
        Intrinsics.checkNotNullParameter(viewLookup, "owner");
        return (T) this.viewHelper.findView(viewLookup, i);
    }

    /** The lookup under the name this page's own methods use. */
    public final <T extends View> T findView2(ViewLookup viewLookup, int i) {
        return findView(viewLookup, i);
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Click listener for the back button. view is the one disabled and re-enabled, jobView goes to
     * the click job, and the job clears the history of fragment.
     */
    public static final class DebounceClickListener implements View.OnClickListener {
        public final GalleryFragment fragment;
        public final Button view;
        public final Button jobView;

        /**
         * Runs once per click and calls clearHistory on the fragment; like GalleryAdapterJob, it
         * is copied through create for each run.
         */
        @DebugMetadata(c = "cn.jalvatra.android.widget.Gallery$initToolbar$$inlined$OnClick$default$1$1", f = "Gallery.kt", l = {}, m = "invokeSuspend")
        public static final class DebouncedClickJob extends SuspendLambda implements Function2<Object, Object, Object> {
            public final View clickedView;
            public final GalleryFragment fragmentRef;

            public DebouncedClickJob(View view, Continuation continuation, GalleryFragment galleryFragment) {
                super(2, continuation);
                this.clickedView = view;
                this.fragmentRef = galleryFragment;
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new DebouncedClickJob(this.clickedView, continuation, this.fragmentRef);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((DebouncedClickJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                Button button = (Button) this.clickedView;
                this.fragmentRef.clearHistory();
                return Unit.INSTANCE;
            }
        }

        /**
         * Posted with a delay to make the view clickable again.
         */
        public static final class ReEnableClick implements Runnable {
            public final View clickable;

            public ReEnableClick(View view) {
                this.clickable = view;
            }

            @Override
            public final void run() {
                this.clickable.setClickable(true);
            }
        }

        public DebounceClickListener(Button view, Button view2, GalleryFragment galleryFragment) {
            this.view = view;
            this.jobView = view2;
            this.fragment = galleryFragment;
        }

        // Blocks further clicks for 500 ms while the click is handled on the main scope.
        @Override
        public final void onClick(View clicked) {
            this.view.setClickable(false);
            // Each click launches in a new MainScope, so the job runs on the main dispatcher.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DebouncedClickJob(this.jobView, null, this.fragment));
            // Clicks that arrive before this runnable fires produce no click, because the view is
            // not clickable until then.
            this.view.postDelayed(new ReEnableClick(this.view), 500L);
        }
    }
}
