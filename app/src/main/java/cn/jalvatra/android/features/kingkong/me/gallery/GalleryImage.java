/*
 * Builds one gallery tile around an optional UploadedImage. The constructor inflates the tile
 * layout into this FrameLayout and looks up the image, mask, delete button, progress bar and error
 * text. Only when an image is given does it load the image with Glide and set each overlay's
 * visibility from the image's uploading and error state. Clicks on the image and on the delete
 * button go to listener objects built with this view. The image and the delete flag are fixed at
 * construction, and onItemDelete and onItemPress are plain settable callbacks.
 */
package cn.jalvatra.android.features.kingkong.me.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.userdetail.ActionClickListener;
import app.userdetail.MultiActionClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.mobile.auth.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import location.AppUtilsKt;

import app.feed.UploadedImage;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.blankj.utilcode.util.SizeUtils;

public final class GalleryImage extends FrameLayout {
    public static final int DEFAULT_INDEX = 0;

    /**
     * May be null; the tile then stays as inflated, with nothing loaded and no click listeners
     * attached.
     */
    public final UploadedImage imageData;

    public final View maskView;

    /**
     * Null until setOnItemDelete is called, and the setter replaces any earlier callback;
     * onItemPress follows the same rule.
     */
    public Function1<? super UploadedImage, Unit> onItemDelete;

    public Function1<? super UploadedImage, Unit> onItemPress;

    public final boolean showDeleteBtn;

    public final boolean getShowDeleteBtn() {
        return this.showDeleteBtn;
    }

    public final UploadedImage getImageData() {
        return this.imageData;
    }

    public final Function1<UploadedImage, Unit> getOnItemDelete() {
        return (Function1<UploadedImage, Unit>) this.onItemDelete;
    }

    public final void setOnItemDelete(Function1<? super UploadedImage, Unit> function1) {
        this.onItemDelete = function1;
    }

    public final Function1<UploadedImage, Unit> getOnItemPress() {
        return (Function1<UploadedImage, Unit>) this.onItemPress;
    }

    public final void setOnItemPress(Function1<? super UploadedImage, Unit> function1) {
        this.onItemPress = function1;
    }

    public GalleryImage(UploadedImage uploadedImage, boolean showDeleteBtn, Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.imageData = uploadedImage;
        this.showDeleteBtn = showDeleteBtn;
        // The layout must be inflated into this view before the findViewById calls, since those
        // lookups need its views to exist and the not-null checks throw otherwise.
        AppUtilsKt.inflateAttached(2131558646, LayoutInflater.from(context), this);
        View view = findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.image)");
        ImageView imageView = (ImageView) view;
        View view2 = findViewById(2131362666);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(R.id.mask)");
        this.maskView = view2;
        View view3 = findViewById(2131362272);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(R.id.delete)");
        ImageView imageView2 = (ImageView) view3;
        View view4 = findViewById(2131362982);
        Intrinsics.checkNotNullExpressionValue(view4, "findViewById(R.id.progress)");
        ProgressBar progressBar = (ProgressBar) view4;
        View view5 = findViewById(2131362372);
        Intrinsics.checkNotNullExpressionValue(view5, "findViewById(R.id.errorText)");
        TextView textView = (TextView) view5;
        if (uploadedImage != null) {
            RequestManager requestManager = Glide.with(imageView);
            // Prefers the remote url and falls back to the local path, so an image whose url is
            // null but whose path is set loads from the path.
            String str = uploadedImage.url;
            if (str == null) {
                str = uploadedImage.path;
            }
            ((RequestBuilder) requestManager.load(str).transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(4.0f)))).into(imageView);
            imageView.setOnClickListener(new ActionClickListener(7, this));
            // Visibility 0 is VISIBLE and 8 is GONE, so the progress bar and mask appear only
            // while uploading.
            if (uploadedImage.uploading) {
                this.maskView.setVisibility(0);
                progressBar.setVisibility(0);
            } else {
                progressBar.setVisibility(8);
                this.maskView.setVisibility(8);
            }
            // The button shows only when showDeleteBtn is true, but its listener is attached
            // either way.
            imageView2.setVisibility(showDeleteBtn ? 0 : 8);
            imageView2.setOnClickListener(new MultiActionClickListener(8, this));
            // This check runs after the uploading check and sets the mask again. The mask
            // therefore ends up VISIBLE when error is non-null or the image is still uploading.
            if (uploadedImage.error != null) {
                this.maskView.setVisibility(0);
                // The error text shows only when error is set; if the image is also still
                // uploading, the progress bar and the error text are visible together.
                textView.setVisibility(0);
            } else {
                this.maskView.setVisibility(uploadedImage.uploading ? 0 : 8);
                textView.setVisibility(8);
            }
        }
    }

    /**
     * XML-style constructor that passes a null image, so only the layout is inflated and the whole
     * setup block is skipped; showDeleteBtn still reads true.
     */
    public GalleryImage(Context context, AttributeSet attributeSet) {
        this(null, true, context, attributeSet);
    }
}
