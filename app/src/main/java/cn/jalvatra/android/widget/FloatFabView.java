/*
 * Builds a floating card from an inflated layout and sets its title, subtitle, image and
 * background by looking each child view up by ID on every call, so a setter does nothing when its
 * view is absent. hideFab slides the content view out to the right and showFab slides it back in,
 * each over 250 ms. Both share one animation handle in currentAnimation and a hiding flag, so a
 * show can cut a running hide short. hide and show only forward to them, and detaching from the
 * window stops whatever slide is running.
 */
package cn.jalvatra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.opensource.svgaplayer.SVGAImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.blankj.utilcode.util.SizeUtils;

import app.permission.SvgaHelper;

import app.local.ViewHideCallback;
import app.local.ViewShowCallback;

public final class FloatFabView extends FrameLayout {
    public static final int DEFAULT_FLAG;
    public YoYo.YoYoString currentAnimation;
    private boolean hiding;

    static {
        DEFAULT_FLAG = 0;
    }

    public FloatFabView(@NonNull Context context) {
        this(context, null);
    }

    public FloatFabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatFabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        // Inflates with attachToRoot true, so the layout's views become children of this
        // FrameLayout and every findViewById below searches them.
        LayoutInflater.from(context).inflate(2131558772, this, true);
        // With clipping off, children may draw past this frame's padding and bounds while they
        // slide.
        setClipToPadding(false);
        setClipChildren(false);
    }

    public void setTitle(@NonNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        TextView view = findViewById(2131362389);
        if (view != null) {
            view.setText(text);
        }
    }

    /** The title shown now (empty when the layout lacks its text view). */
    public String getTitle() {
        TextView view = findViewById(2131362389);
        return view != null ? view.getText().toString() : "";
    }

    /** The subtitle shown now (empty when the layout lacks its text view). */
    public String getSubtitle() {
        TextView view = findViewById(2131362388);
        return view != null ? view.getText().toString() : "";
    }

    public void setSubtitle(@NonNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        TextView view = findViewById(2131362388);
        if (view != null) {
            view.setText(text);
        }
    }

    public void setImage(@NonNull String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        ImageView imageView = findViewById(2131362498);
        SVGAImageView svgaImageView = findViewById(2131362502);

        // Chooses the player by suffix alone, case-sensitively: "gift.svga" goes to the SVGA view,
        // while "gift.SVGA" or "pic.png" goes through Glide. The unused view is set GONE so only
        // one of the two shows.
        boolean isSvga = imageUrl.endsWith("svga");
        if (isSvga) {
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            if (svgaImageView != null) {
                svgaImageView.setVisibility(View.VISIBLE);
            }
            if (svgaImageView != null) {
                // Asks the SVGA view not to clear its content when it is detached from the window.
                svgaImageView.setClearsAfterDetached(false);
                SvgaHelper.loadUrl(svgaImageView, imageUrl,
                        null, null, 14);
            }
        } else {
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            if (svgaImageView != null) {
                svgaImageView.setVisibility(View.GONE);
            }
            // Center-crops first, then rounds the corners with a 4 dp radius converted to pixels,
            // so the rounding applies to the cropped image.
            if (imageView != null) {
                ((RequestBuilder) Glide.with(imageView).load(imageUrl).transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(4))))
                        .into(imageView);
            }
        }
    }

    /**
     * Gives the same background resource to two views: the container that the slide animations
     * move and a second image view. A missing view is skipped.
     */
    public void setBackgroundRecourse(int id) {
        LinearLayout contentView = findViewById(2131362420);
        if (contentView != null) {
            contentView.setBackgroundResource(id);
        }
        ImageView imageView = findViewById(2131362336);
        if (imageView != null) {
            imageView.setBackgroundResource(id);
        }
    }

    public SVGAImageView getSvgaImageView() {
        return findViewById(2131362502);
    }

    public void hideFab() {
        View fab = findViewById(2131362420);
        // Returns when the view is missing or already GONE. A VISIBLE view that is still sliding
        // in goes on, and that slide is stopped.
        if ((fab != null && (fab.getVisibility() == View.GONE)) || fab == null) {
            return;
        }

        // Stops the earlier slide so two animations do not drive the view at once.
        if (currentAnimation != null) {
            currentAnimation.stop();
        }

        // Set before the slide-out starts, so a showFab call during it sees hiding true and
        // interrupts the slide instead of returning early.
        hiding = true;
        // Plays once (repeat 0) for 250 ms and hands the view to ViewHideCallback when the
        // animation ends.
        currentAnimation = YoYo.with(Techniques.SlideOutRight)
                .onEnd(new ViewHideCallback(fab, 1))
                .repeat(0)
                .duration(250)
                .playOn(fab);
    }

    public void showFab() {
        View fab = findViewById(2131362420);
        // Returns when the fab is missing or already VISIBLE and not sliding out.
        if ((fab != null && (fab.getVisibility() == View.VISIBLE)
                && !(hiding && currentAnimation != null && currentAnimation.isRunning())) || fab == null) {
            return;
        }
        // Cleared so that a later showFab on the visible view returns early again.
        hiding = false;

        if (currentAnimation != null) {
            currentAnimation.stop();
        }

        // Plays once for 250 ms and hands the view to ViewShowCallback when the slide-in starts.
        currentAnimation = YoYo.with(Techniques.SlideInRight)
                .onStart(new ViewShowCallback(fab, 2))
                .repeat(0)
                .duration(250)
                .playOn(fab);
    }

    /** Slides the fab out (see hideFab). */
    public void hide() {
        hideFab();
    }

    /** Slides the fab back in (see showFab). */
    public void show() {
        showFab();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the running slide and drops the handle, so no animation keeps driving a view that
        // has left the window.
        if (currentAnimation != null) {
            currentAnimation.stop();
        }
        currentAnimation = null;
        super.onDetachedFromWindow();
    }
}
