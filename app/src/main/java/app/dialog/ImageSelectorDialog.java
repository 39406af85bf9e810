/*
 * Bottom sheet offering up to three rows whose choice, 1, 2 or null, reaches publishResult through
 * selectPhoto. onViewCreated hides the album row unless the canSelectPhoto argument is true, then
 * gives each row a debouncing click listener whose coroutine calls selectPhoto. Every findView
 * call goes through one ViewCache held by the sheet.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.base.BaseRouterBottomSheet;
import cn.jalvatra.android.R;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ImageSelectorDialog extends BaseRouterBottomSheet implements ViewLookup {

    /**
     * Read from the arguments on its first getValue, which happens in onViewCreated.
     */
    public final Lazy canSelectPhoto;
    public final ViewCache viewFinder;
    public final int layoutResId;

    public static final int DEFAULT_SELECTION = 0;

    public ImageSelectorDialog() {
        this.layoutResId = 2131558502;
        this.canSelectPhoto = LazyKt.lazy(new CanSelectPhotoSupplier());
        this.viewFinder = new ViewCache();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, 2131951653);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // This lookup must succeed: checkNotNullExpressionValue throws when album is absent,
        // unlike the null-checked lookups below.
        View linearLayout = (LinearLayout) findView(this, R.id.album);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "album");
        // 0 is View.VISIBLE and 8 is View.GONE, so with canSelectPhoto false the album row takes
        // no space.
        int i = 0;
        if (!((Boolean) this.canSelectPhoto.getValue()).booleanValue()) {
            i = 8;
        }
        linearLayout.setVisibility(i);
        LinearLayout linearLayout1 = (LinearLayout) findView(this, R.id.userName);
        if (linearLayout1 != null) {
            // The row is both the view the listener disables and the target the coroutine
            // receives.
            linearLayout1.setOnClickListener(new ImageSelectorClickOne(linearLayout1, linearLayout1, this));
        }
        LinearLayout linearLayout2 = (LinearLayout) findView(this, R.id.album);
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(new ImageSelectorClickTwo(linearLayout2, linearLayout2, this));
        }
        LinearLayout linearLayout3 = (LinearLayout) findView(this, R.id.bottom);
        if (linearLayout3 != null) {
            linearLayout3.setOnClickListener(new ImageSelectorClickClear(linearLayout3, linearLayout3, this));
        }
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int i) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this.viewFinder.findView(owner, i);
    }

    /**
     * Closes the sheet with the row chosen: 1 the camera, 2 the album, null none (the caller of
     * the "selectImageFrom" route receives it).
     */
    public final void selectPhoto(Integer choice) {
        publishResult(choice);
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutResId;
    }


    private final class CanSelectPhotoSupplier extends Lambda implements Function0 {

        @Override
        public final Object invoke() {
            // Bundle.getBoolean returns false for a missing key, so without canSelectPhoto the
            // album row is hidden; requireArguments throws when the sheet has no arguments.
            return ImageSelectorDialog.this.requireArguments().getBoolean("canSelectPhoto");
        }

        public CanSelectPhotoSupplier() {
            super(0);
        }
    }
}
