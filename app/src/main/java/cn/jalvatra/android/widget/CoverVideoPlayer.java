/*
 * A GSY video player that keeps its own thumbnail cover in view and swaps the cover image as
 * playback moves between states. init looks up the cover image and a mobile-data alert text in the
 * layout from getLayoutId. setViewShowState filters out the stock controls and the thumbnail, so
 * the visibility calls in the state callbacks change only other views, such as the alert text.
 * showWifiDialog shows the alert text instead of a dialog, and clicking it starts playback.
 * setBgDimStatus reloads the cover through Glide: the video URL's frame when playback starts, or
 * the separate cover URL when returning to normal.
 */
package cn.jalvatra.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import transform.RoundedCornersTransform;

public final class CoverVideoPlayer extends StandardGSYVideoPlayer {
    public ImageView mCoverImage;
    public TextView useDataPlayingAlertText;
    public String mCoverOriginUrl;

    @Override
    public final void changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState((View) useDataPlayingAlertText, View.GONE);
        // Returning to normal reloads the plain cover from mCoverOriginUrl.
        setBgDimStatus(false);
    }

    @Override
    public final void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        // Of these three calls, only the alert text reaches the base class; setViewShowState
        // filters out the other two views.
        setViewShowState((View) mBottomContainer, View.INVISIBLE);
        setViewShowState((View) mStartButton, View.INVISIBLE);
        setViewShowState((View) useDataPlayingAlertText, View.GONE);
    }

    @Override
    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.init(context);
        // The cast to ImageView depends on the layout from getLayoutId containing this view; every
        // cover load targets it.
        View thumbImage = findViewById(2131363319);
        Intrinsics.checkNotNullExpressionValue(thumbImage, "findViewById(R.id.thumbImage)");
        mCoverImage = (ImageView) thumbImage;
        TextView alertText = findViewById(2131363541);
        Intrinsics.checkNotNullExpressionValue(alertText, "findViewById(R.id.wifiAlertTextView)");
        useDataPlayingAlertText = alertText;
        // In states -1, 0 and 7 the thumbnail layout is made visible directly, bypassing the
        // filter in setViewShowState.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onClick(View v) {
        // A tap on the alert text confirms playback over the current connection; every other click
        // goes to the stock handling.
        if (Intrinsics.areEqual(v, useDataPlayingAlertText)) {
            startPlayLogic();
        } else {
            super.onClick(v);
        }
    }

    // The thumbnail layout is never hidden and the stock controls are left untouched.
    @Override
    public final void setViewShowState(View view, int visibility) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Requests to make the thumbnail layout visible also fall through to the check below,
        // which skips it too, so the thumbnail's visibility never changes through this method.
        if (view == mThumbImageViewLayout && visibility != View.VISIBLE) {
            return;
        } else {
            if (!Intrinsics.areEqual(view, mStartButton) && !Intrinsics.areEqual(view, mBackButton) && !Intrinsics.areEqual(view, mBottomProgressBar) && !Intrinsics.areEqual(view, mTopContainer) && !Intrinsics.areEqual(view, mBottomContainer) && !Intrinsics.areEqual(view, mThumbImageViewLayout) && !Intrinsics.areEqual(view, mThumbImageView)) {
                super.setViewShowState(view, visibility);
            }
        }
    }

    @Override
    public final void showWifiDialog() {
        // Both visibility and the click listener are set here, so a tap routes through onClick to
        // startPlayLogic.
        setViewShowState((View) useDataPlayingAlertText, View.VISIBLE);
        useDataPlayingAlertText.setOnClickListener(this);
    }

    @Override
    public final void startAfterPrepared() {
        super.startAfterPrepared();
        // As in changeUiToPreparingShow, the calls for the bottom container, start button and
        // progress bar are filtered out; only hiding the alert text takes effect.
        setViewShowState((View) mBottomContainer, View.INVISIBLE);
        setViewShowState((View) mStartButton, View.INVISIBLE);
        setViewShowState((View) mBottomProgressBar, View.VISIBLE);
        setViewShowState((View) useDataPlayingAlertText, View.GONE);
        setBgDimStatus(true);
    }

    // Loads the cover with a cross-fade; the dimmed variant uses a frame at 1000 and extra transformations.
    private void setBgDimStatus(boolean isDim) {
        if (isDim) {
            // This branch loads the video URL itself and asks Glide's VideoDecoder for the frame
            // at time 1000, in microseconds. Rounded corners are applied before a center crop, and
            // the image is bound to the cover view's lifecycle.
            RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(mCoverImage).load(mOriginUrl).set(VideoDecoder.TARGET_FRAME, 1000L)).transform(
                    new RoundedCornersTransform(), new CenterCrop());
            // The cross-fade lasts 300 ms, and setCrossFadeEnabled lets the old cover fade out
            // while the new one fades in.
            DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
            DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
            transitionOptions.crossFade(crossFadeFactory);
            request.transition(transitionOptions).into(mCoverImage);
        } else {
            // The application context is used here, and the video URL is the fallback when no
            // cover URL has been set.
            RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(getContext().getApplicationContext()).load(mCoverOriginUrl != null ? mCoverOriginUrl : mOriginUrl).centerCrop();
            DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
            DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
            transitionOptions.crossFade(crossFadeFactory);
            request.transition(transitionOptions).into(mCoverImage);
        }
    }

    @Override
    public int getLayoutId() {
        // The layout resource for this player; init expects the thumbnail and alert views to be in
        // it.
        return 2131559034;
    }

    public CoverVideoPlayer(Context context) {
        super(context);
    }

    public CoverVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final String getMCoverOriginUrl() {
        return this.mCoverOriginUrl;
    }

    /**
     * This takes effect at the next return to the normal state, which reloads the cover.
     */
    public final void setMCoverOriginUrl(String mCoverOriginUrl) {
        this.mCoverOriginUrl = mCoverOriginUrl;
    }
}
